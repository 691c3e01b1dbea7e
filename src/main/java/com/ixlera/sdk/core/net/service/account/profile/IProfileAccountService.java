/*
 * Contract for profile account calls: sign-in from an API key yielding a SignInBundle, and a token
 * refresh.
 */
package com.ixlera.sdk.core.net.service.account.profile;

import android.support.annotation.NonNull;

import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.service.account.SignInBundle;

import io.reactivex.Observable;

public interface IProfileAccountService {

    Observable<SignInBundle> profileSignIn(@NonNull String apiKey);

    Observable<AuthTokenRefreshResponse> profileTokenRefresh();

}
