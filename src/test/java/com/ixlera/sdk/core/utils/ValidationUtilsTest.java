/*
 * Fixes which phone numbers and emails ValidationUtils accepts; each rejected input is also the
 * assertThrows message, so a failure names the input.
 */
package com.ixlera.sdk.core.utils;

import static org.junit.Assert.assertThrows;

import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.injector.net.exception.InvalidPhoneNumberException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void phoneNumbersNeedSixToTwentyDigitsWithAnOptionalPlus() throws Exception {
        ValidationUtils.validatePhoneNumber("+48123456789");
        ValidationUtils.validatePhoneNumber("123456");
        // "+12345" fails, so the plus is not counted as a digit; the last entry has 21 digits;
        // spaces and dashes are refused.
        for (String phone : new String[]{null, "", "12345", "+12345", "48 123 456", "+48-123456", "123456789012345678901"}) {
            assertThrows(phone, InvalidPhoneNumberException.class, () -> ValidationUtils.validatePhoneNumber(phone));
        }
    }

    @Test
    public void emailsNeedExactlyOneAtAndADot() throws Exception {
        ValidationUtils.validateEmail("jan.kowalski@example.com");
        // Each of these lacks a dot after the at sign, lacks the at sign, or has two at signs.
        for (String email : new String[]{null, "", "jan@example", "jan.example.com", "jan@@example.com", "a@b@c.d"}) {
            assertThrows(email, InvalidEmailException.class, () -> ValidationUtils.validateEmail(email));
        }
    }
}
