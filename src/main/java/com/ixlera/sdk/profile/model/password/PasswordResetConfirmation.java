/*
 * Holds the new password and the token for confirming a password reset. Both are fixed at
 * construction and serialized by Gson as "password" and "token".
 */
package com.ixlera.sdk.profile.model.password;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class PasswordResetConfirmation {

    @SerializedName("password") private final String password;
    @SerializedName("token") private final String token;

    public PasswordResetConfirmation(@NonNull String password, @NonNull String token) {
        this.password = password;
        this.token = token;
    }

}
