/*
 * Contract for client account calls: three ways to obtain a SignInBundle (login with password,
 * client key and value, Facebook token) and a token refresh that returns the raw refresh response.
 */
package com.ixlera.sdk.core.net.service.account.client;

import android.support.annotation.NonNull;

import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.service.account.SignInBundle;
import com.ixlera.sdk.profile.LoginType;

import io.reactivex.Observable;

public interface IClientAccountService {

    /**
     * deviceId is the one argument here without a non-null mark.
     */
    Observable<SignInBundle> signIn(@NonNull String apiKey, @NonNull String login, @NonNull LoginType loginType, @NonNull String password, @NonNull String uuid, String deviceId);

    Observable<SignInBundle> createAuthToken(@NonNull String apiKey, @NonNull String clientKey, @NonNull String clientValue, @NonNull String uuid, String deviceId);

    Observable<SignInBundle> authenticateByFacebook(@NonNull String facebookToken, @NonNull String apiKey, @NonNull String uuid, @NonNull String deviceId);

    Observable<AuthTokenRefreshResponse> clientTokenRefresh();

}
