/*
 * Carries the email for a password reset request, serialized as "email".
 */
package com.ixlera.sdk.profile.model.password;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.core.utils.ValidationUtils;
import com.ixlera.sdk.injector.net.exception.InvalidEmailException;

public final class PasswordResetRequest {

    @SerializedName("email") private final String email;

    /**
     * The email is validated before it is assigned, so an instance exists only if validateEmail
     * did not throw.
     */
    public PasswordResetRequest(@NonNull String email)
            throws InvalidEmailException {
        ValidationUtils.validateEmail(email);
        this.email = email;
    }

}
