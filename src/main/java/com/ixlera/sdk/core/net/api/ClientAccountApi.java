/*
 * Retrofit endpoint definitions for client-level authentication. Each method returns an RxJava
 * Observable that performs the request when subscribed. The sign-in variants all yield
 * SignInResponse. The refresh call sends no body, so any credentials it needs come from headers
 * that interceptors add.
 */
package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.client.model.CreateAuthTokenPayload;
import com.ixlera.sdk.core.net.api.model.payload.AuthFacebookPayload;
import com.ixlera.sdk.core.net.api.model.payload.SignInClientPayload;
import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ClientAccountApi {

    /**
     * The type argument is substituted into the path, so one method serves several login kinds.
     */
    @POST("v4/auth/login/client/{type}")
    Observable<SignInResponse> clientSignIn(
            @Path("type") String type,
            @Body SignInClientPayload payload
    );

    @GET("v4/auth/refresh/client")
    Observable<AuthTokenRefreshResponse> clientTokenRefresh();

    @POST("v4/auth/login/client/facebook")
    Observable<SignInResponse> authenticateByFacebook(
            @Body AuthFacebookPayload payload
    );

    @POST("v4/auth/login/external-client")
    Observable<SignInResponse> createAuthToken(
            @Body CreateAuthTokenPayload payload
    );

    /**
     * The result is the raw response body, not decoded by Gson, so the caller must read the key
     * text itself.
     */
    @GET("v4/public.pem")
    Observable<ResponseBody> getJwtPublicKey();
}
