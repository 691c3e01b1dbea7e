/*
 * Request body for client sign-in. The single login string is routed into either the email or the
 * phone field according to the login type. Gson serializes each field under its annotated name.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.profile.LoginType;

public final class SignInClientPayload {

    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("password")
    private final String password;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("deviceId")
    private final String deviceId;
    /**
     * Not final, because only one of email and phone is assigned, depending on loginType.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;


    public SignInClientPayload(@NonNull String apiKey, @NonNull String login, @NonNull String password,
                               @NonNull String uuid, @Nullable String deviceId, @NonNull LoginType loginType) {
        this.apiKey = apiKey;
        this.password = password;
        this.uuid = uuid;
        this.deviceId = deviceId;
        // Exactly one of email and phone receives the login, and the other stays null. Any value
        // other than EMAIL sends the login to phone.
        if (loginType == LoginType.EMAIL) {
            email = login;
        } else {
            phone = login;
        }
    }
}
