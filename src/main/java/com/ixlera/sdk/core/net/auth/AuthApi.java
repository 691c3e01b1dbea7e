/*
 * Retrofit declaration of the authentication endpoints. Each method POSTs its request object as
 * the body and returns an Observable of the parsed response. With Retrofit's RxJava adapter, the
 * request is sent each time that Observable is subscribed. Relative paths resolve against the base
 * URL of the Retrofit instance that creates this interface.
 */
package com.ixlera.sdk.core.net.auth;

import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.core.net.model.request.AnonymousLoginRequest;
import com.ixlera.sdk.core.net.model.request.FacebookLoginRequest;
import com.ixlera.sdk.core.net.model.request.IdentityLoginRequest;
import com.ixlera.sdk.core.net.model.request.OAuthLoginRequest;
import com.ixlera.sdk.core.net.model.request.RefreshTokenRequest;
import com.ixlera.sdk.core.net.auth.response.TokenInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    @POST("sauth/v3/auth/login/client")
    Observable<TokenInfo> loginWithIdentity(@Body IdentityLoginRequest body);

    /**
     * Uses the same FacebookLoginRequest body as loginWithFacebook; only the path differs.
     */
    @POST("v4/auth/login/client/facebook/no-registration")
    Observable<TokenInfo> loginWithFacebookNoRegistration(@Body FacebookLoginRequest body);

    @POST("v4/auth/login/client/oauth/no-registration")
    Observable<TokenInfo> loginWithOAuthNoRegistration(@Body OAuthLoginRequest body);

    @POST("sauth/v3/auth/refresh/client")
    Observable<TokenInfo> refreshSession(@Body RefreshTokenRequest body);

    @POST("sauth/v3/auth/login/client/anonymous")
    Observable<TokenInfo> loginAnonymously(@Body AnonymousLoginRequest body);

    @POST("v4/auth/login/client/facebook")
    Observable<TokenInfo> loginWithFacebook(@Body FacebookLoginRequest body);

    @POST("v4/auth/login/client/oauth")
    Observable<TokenInfo> loginWithOAuth(@Body OAuthLoginRequest body);

    /**
     * Takes the same body as loginWithIdentity but parses the response as ConditionalAuthResponse
     * instead of TokenInfo.
     */
    @POST("sauth/v3/auth/login/client/conditional")
    Observable<ConditionalAuthResponse> loginWithIdentityConditional(@Body IdentityLoginRequest body);
}
