/*
 * Validates phone numbers and e-mail addresses with simple text rules, throwing the matching
 * exception on failure. Null or empty input always fails.
 */
package com.ixlera.sdk.core.utils;

import android.text.TextUtils;

import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.injector.net.exception.InvalidPhoneNumberException;

public class ValidationUtils {

    public static void validatePhoneNumber(String phone) throws InvalidPhoneNumberException {
        if (!isPhoneValid(phone)) {
            throw InvalidPhoneNumberException.createInvalidPhoneNumberException(phone);
        }
    }

    public static void validateEmail(String email) throws InvalidEmailException {
        if (!isEmailValid(email)) {
            throw InvalidEmailException.createInvalidEmailException(email);
        }
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    private static boolean isPhoneValid(String mobile) {
        // matches requires the whole string to fit one branch. For example, +1234567 passes (a
        // plus and 7 digits), while 12345 fails (only 5 digits).
        return isNotEmpty(mobile) && mobile.matches("^(\\+[0-9]{6,19})|([0-9]{6,20})$");
    }

    private static boolean isBirthDateValid(String birthDate) {
        return isNotEmpty(birthDate) && birthDate.matches("\\d{4}-\\d{2}-\\d{2}");
    }

    private static boolean isEmailValid(String email) {
        return isNotEmpty(email)
                && (email.length() - email.replaceAll("@", "").length()) == 1
                && email.contains(".");
    }

    private static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

}
