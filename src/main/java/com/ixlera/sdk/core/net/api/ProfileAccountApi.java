/*
 * Retrofit endpoints for profile-level sign-in, token refresh and fetching the JWT public key,
 * each exposed as an RxJava Observable.
 */
package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.core.net.api.model.payload.SignInProfilePayload;
import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ProfileAccountApi {

    @POST("v4/auth/login/profile")
    Observable<SignInResponse> profileSignIn(
            @Body SignInProfilePayload payload
    );

    /**
     * Takes no body; the current token travels in headers added by HeaderInterceptor.
     */
    @GET("v4/auth/refresh/profile")
    Observable<AuthTokenRefreshResponse> profileTokenRefresh();

    /**
     * The same public key path as the client API, returned as an undecoded body.
     */
    @GET("v4/public.pem")
    Observable<ResponseBody> getJwtPublicKey();
}
