/*
 * Implements AuthApi over the Retrofit AuthService held in api. Each sign-in or sign-up method
 * packs its arguments into a request object, calls one AuthService endpoint and maps the returned
 * TokenInfo into an AuthResult. refreshToken and signInConditionally emit the service's response
 * type directly. A single instance is created lazily from ClientConfigProvider and reused, so
 * every caller shares one service and the one OkHttp client RetrofitProvider built for it.
 */
package com.ixlera.sdk.core.net.api.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.client.config.ClientConfig;
import com.ixlera.sdk.client.config.ClientConfigProvider;
import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.api.BaseApi;
import com.ixlera.sdk.core.net.auth.AuthService;
import com.ixlera.sdk.core.net.model.request.AnonymousLoginRequest;
import com.ixlera.sdk.core.net.model.request.FacebookLoginRequest;
import com.ixlera.sdk.core.net.model.request.IdentityLoginRequest;
import com.ixlera.sdk.core.net.model.request.OAuthLoginRequest;
import com.ixlera.sdk.core.net.model.request.RefreshTokenRequest;
import com.ixlera.sdk.core.net.auth.response.TokenInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Extending BaseApi makes the super call create the AuthService proxy; callers only ever see the
 * AuthApi interface returned by getInstance.
 */
public class AuthApiImpl extends BaseApi<AuthService> implements AuthApi {

    /**
     * Shared instance; null until the first getInstance call and never reset afterwards.
     */
    private static AuthApi instance;

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private AuthApiImpl(ClientConfig config) {
        super(config, AuthService.class);
    }

    /**
     * Builds the instance from ClientConfigProvider's config on the first call only; later calls
     * return the cached object, so config changes made after that have no effect here.
     */
    public static AuthApi getInstance() {
        if (instance == null) {
            final ClientConfig config = ClientConfigProvider.getConfig();
            instance = new AuthApiImpl(config);
        }
        return instance;
    }

    @Override
    public Observable<AuthResult> signInWithProvider(@Nullable String email, @NonNull final ClientIdentityProvider provider, @NonNull final String identityProvider,
                                              @NonNull final String apiKey, @NonNull final String uuid,
                                              @Nullable final String password,
                                              @Nullable final String deviceId,
                                              @Nullable final Agreements agreements,
                                              @Nullable final Attributes attributes, @Nullable final String customId) {
        // Observable.just evaluates new AuthResult() when this method is called, not per
        // subscription; subscribing twice to the returned Observable sends two requests, but both
        // update and emit that same object. flatMap defers the network call until subscription.
        return Observable.just(new AuthResult())
                .flatMap(new Function<AuthResult, ObservableSource<? extends AuthResult>>() {
                    @Override
                    public ObservableSource<? extends AuthResult> apply(final AuthResult authResult) throws Exception {
                        // Any error from loginWithIdentity, such as an HTTP failure, passes
                        // through map untouched and reaches the subscriber as onError; no
                        // AuthResult is emitted then.
                        return api
                                .loginWithIdentity(new IdentityLoginRequest(provider.getProvider(), identityProvider, apiKey, uuid, email, password, deviceId, agreements, attributes, customId))
                                .map(new Function<TokenInfo, AuthResult>() {
                                    @Override
                                    public AuthResult apply(TokenInfo tokenInfo) throws Exception {
                                        // update copies the five TokenInfo fields into the seed
                                        // AuthResult and returns it, so the emitted item is that
                                        // same instance; a field missing from the response body
                                        // arrives as null, or 0 for expiration.
                                        return authResult.update(tokenInfo.getToken(), tokenInfo.getExpiration(), tokenInfo.getRealm(), tokenInfo.getOrigin(), tokenInfo.getCustomId());
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<AuthResult> signIn(@NonNull final String facebookToken, @NonNull final String apiKey, @NonNull final String uuid, @NonNull final String deviceId) {
        // Same seed-then-flatMap pattern as signInWithProvider: one AuthResult per call of this
        // method, filled from the TokenInfo.
        return Observable.just(new AuthResult())
                .flatMap(new Function<AuthResult, ObservableSource<? extends AuthResult>>() {
                    @Override
                    public ObservableSource<? extends AuthResult> apply(final AuthResult authResult) throws Exception {
                        // The two trailing nulls leave agreements and attributes empty, unlike
                        // signUpWithAgreements, which sends both.
                        return api
                                .loginWithFacebookNoRegistration(new FacebookLoginRequest(facebookToken, apiKey, uuid, deviceId, null, null))
                                .map(new Function<TokenInfo, AuthResult>() {
                                    @Override
                                    public AuthResult apply(TokenInfo tokenInfo) throws Exception {
                                        return authResult.update(tokenInfo.getToken(), tokenInfo.getExpiration(), tokenInfo.getRealm(), tokenInfo.getOrigin(), tokenInfo.getCustomId());
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<AuthResult> signInWithToken(@NonNull final String apiKey, @NonNull final String uuid, final String deviceID) {
        return Observable.just(new AuthResult())
                .flatMap(new Function<AuthResult, ObservableSource<? extends AuthResult>>() {
                    @Override
                    public ObservableSource<? extends AuthResult> apply(final AuthResult authResult) throws Exception {
                        // Only apiKey, uuid and deviceID are sent; deviceID has no nullness
                        // annotation and is passed as given.
                        return api
                                .loginAnonymously(new AnonymousLoginRequest(apiKey, uuid, deviceID))
                                .map(new Function<TokenInfo, AuthResult>() {
                                    @Override
                                    public AuthResult apply(TokenInfo tokenInfo) throws Exception {
                                        return authResult.update(tokenInfo.getToken(), tokenInfo.getExpiration(), tokenInfo.getRealm(), tokenInfo.getOrigin(), tokenInfo.getCustomId());
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<TokenInfo> refreshToken(String token) {
        // No seed or mapping: the TokenInfo from refreshSession is emitted directly, and nothing
        // here stores the new token.
        return api.refreshSession(new RefreshTokenRequest(token));
    }

    @Override
    public Observable<ConditionalAuthResponse> signInConditionally(
            @NonNull final String identityProvider,
            @Nullable final String email,
            @NonNull final ClientIdentityProvider provider,
            @NonNull final String apiKey,
            @NonNull final String uuid,
            @Nullable final String password,
            @Nullable final String deviceId,
            @Nullable final Agreements agreements,
            @Nullable final Attributes attributes, @Nullable final String customId
    ){
        // Subscribers do not receive the seeded ConditionalAuthResponse; the flatMap result is the
        // response from loginWithIdentityConditional, so the seed only defers the request until
        // subscription.
        return Observable.just(new ConditionalAuthResponse())
                .flatMap(new Function<ConditionalAuthResponse, ObservableSource<? extends ConditionalAuthResponse>>() {
                    @Override
                    public ObservableSource<? extends ConditionalAuthResponse> apply(final ConditionalAuthResponse response) throws Exception{

                        // The request carries the same ten values, in the same order, as the one
                        // signInWithProvider builds, so both endpoints get identical bodies.
                        return api.loginWithIdentityConditional(new IdentityLoginRequest(
                                provider.getProvider(),
                                identityProvider,
                                apiKey,
                                uuid,
                                email,
                                password,
                                deviceId,
                                agreements,
                                attributes,
                                customId
                        ));
                    }
                });
    }

    @Override
    public Observable<AuthResult> signUpWithAgreements(@NonNull final String facebookToken, @NonNull final String apiKey, @NonNull final String uuid, @NonNull final String deviceId, @Nullable final Agreements agreements, @Nullable final Attributes attributes) {
        return Observable.just(new AuthResult())
                .flatMap(new Function<AuthResult, ObservableSource<? extends AuthResult>>() {
                    @Override
                    public ObservableSource<? extends AuthResult> apply(final AuthResult authResult) throws Exception {
                        // Same FacebookLoginRequest shape as signIn, but with agreements and
                        // attributes filled in and sent to loginWithFacebook instead of
                        // loginWithFacebookNoRegistration.
                        return api
                                .loginWithFacebook(new FacebookLoginRequest(facebookToken, apiKey, uuid, deviceId, agreements, attributes))
                                .map(new Function<TokenInfo, AuthResult>() {
                                    @Override
                                    public AuthResult apply(TokenInfo tokenInfo) throws Exception {
                                        return authResult.update(tokenInfo.getToken(), tokenInfo.getExpiration(), tokenInfo.getRealm(), tokenInfo.getOrigin(), tokenInfo.getCustomId());
                                    }
                                });
                    }
                });
    }




    @Override
    public Observable<AuthResult> signUpWithDetails(
            @NonNull final String facebookToken,
            @NonNull final String apiKey,
            @NonNull final String uuid,
            @NonNull final String deviceId,
            @Nullable  final String identityProvider,
            @Nullable  final Agreements agreements,
            @Nullable  final Attributes attributes){

        return Observable.just(new AuthResult())
                .flatMap(new Function<AuthResult, ObservableSource<? extends AuthResult>>() {
                    @Override
                    public ObservableSource<? extends AuthResult> apply(final AuthResult authResult) throws Exception {
                        // Passes identityProvider, agreements and attributes to loginWithOAuth;
                        // the token and other fields are sent as received.
                        return api
                                .loginWithOAuth(new OAuthLoginRequest(facebookToken, apiKey, uuid, deviceId,identityProvider, agreements, attributes))
                                .map(new Function<TokenInfo, AuthResult>() {
                                    @Override
                                    public AuthResult apply(TokenInfo tokenInfo) throws Exception {
                                        return authResult.update(tokenInfo.getToken(), tokenInfo.getExpiration(), tokenInfo.getRealm(), tokenInfo.getOrigin(), tokenInfo.getCustomId());
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<AuthResult> signUp(@NonNull final String facebookToken, @NonNull final String apiKey, @NonNull final String uuid, @NonNull final String deviceId, @Nullable final String identityProvider) {
        return Observable.just(new AuthResult())
                .flatMap(new Function<AuthResult, ObservableSource<? extends AuthResult>>() {
                    @Override
                    public ObservableSource<? extends AuthResult> apply(final AuthResult authResult) throws Exception {
                        // Same OAuthLoginRequest as signUpWithDetails but with null agreements and
                        // attributes, sent to loginWithOAuthNoRegistration.
                        return api
                                .loginWithOAuthNoRegistration(new OAuthLoginRequest(facebookToken, apiKey, uuid, deviceId,identityProvider, null, null))
                                .map(new Function<TokenInfo, AuthResult>() {
                                    @Override
                                    public AuthResult apply(TokenInfo tokenInfo) throws Exception {
                                        return authResult.update(tokenInfo.getToken(), tokenInfo.getExpiration(), tokenInfo.getRealm(), tokenInfo.getOrigin(), tokenInfo.getCustomId());
                                    }
                                });
                    }
                });
    }



}
