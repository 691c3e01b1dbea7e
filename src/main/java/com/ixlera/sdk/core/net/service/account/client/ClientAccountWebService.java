/*
 * Client-side account calls that turn a public-key fetch plus one credential request into a single
 * SignInBundle stream. getInstance builds one shared service, optionally pointed at a custom base
 * URL, and the Retrofit api created in BaseService serves every call. Each sign-in style method
 * starts from an empty bundle, fills its signing key from the public-key endpoint, then sends its
 * own payload and fills the JWT from the response, so the key request always finishes before the
 * credential request is sent. Token refresh goes straight to the api without a bundle.
 */
package com.ixlera.sdk.core.net.service.account.client;

import android.support.annotation.NonNull;

import com.ixlera.sdk.client.CustomClientAuthConfig;
import com.ixlera.sdk.client.config.ClientSDKConfig;
import com.ixlera.sdk.client.config.IClientSDKConfig;
import com.ixlera.sdk.client.model.CreateAuthTokenPayload;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.api.ClientAccountApi;
import com.ixlera.sdk.core.net.api.model.payload.AuthFacebookPayload;
import com.ixlera.sdk.core.net.api.model.payload.SignInClientPayload;
import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;
import com.ixlera.sdk.core.net.service.BaseService;
import com.ixlera.sdk.core.net.service.account.SignInBundle;
import com.ixlera.sdk.profile.LoginType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class ClientAccountWebService extends BaseService<ClientAccountApi> implements IClientAccountService {

    /**
     * Cached service returned by getInstance; whether a custom base URL is used is decided only
     * once, on the call that builds it.
     */
    private static IClientAccountService instance;

    /**
     * Private so callers go through getInstance; the client Retrofit provider and the given config
     * build the ClientAccountApi stored in api.
     */
    private ClientAccountWebService(IClientSDKConfig clientConfig) {
        super(RxRetrofitProvider.getClientInstance(), clientConfig, ClientAccountApi.class);
    }

    /**
     * Builds the instance on first use. With a custom client auth config present, the shared
     * ClientSDKConfig is cloned and only the clone's base URL is replaced, so the object returned
     * by ClientSDKConfig.getInstance keeps its own URL; with none, that shared config is used as
     * is.
     */
    public static IClientAccountService getInstance() {
        if (instance == null) {
            IClientSDKConfig clientConfig = ClientSDKConfig.getInstance();
            CustomClientAuthConfig customClientAuthConfig = Ixlera.getCustomClientAuthConfig();
            if (customClientAuthConfig != null) {
                // A CloneNotSupportedException is rethrown unchecked before instance is assigned,
                // so this call fails, instance stays null and the next call tries again.
                try {
                    clientConfig = (IClientSDKConfig) clientConfig.clone();
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
                clientConfig.setBaseURL(customClientAuthConfig.getBaseURL());
            }
            instance = new ClientAccountWebService(clientConfig);
        }
        return instance;
    }

    /**
     * No request is made until the result is subscribed, because both api calls happen inside
     * flatMap. An error from either request ends the stream, and a failed key fetch means the
     * sign-in request is never sent.
     */
    @Override
    public Observable<SignInBundle> signIn(@NonNull final String apiKey, @NonNull final String login, @NonNull final LoginType loginType, @NonNull final String password, @NonNull final String uuid, final String deviceId) {

        // Observable.just takes the bundle created right here, so there is one bundle per signIn
        // call, not per subscription; resubscribing the returned Observable fills that same object
        // again.
        return Observable.just(new SignInBundle())
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        return api.getJwtPublicKey()
                                .map(new Function<ResponseBody, String>() {
                                    @Override
                                    public String apply(ResponseBody response) throws Exception {
                                        // The whole public-key response body is read as text and
                                        // used unchanged as the signing key; string() also closes
                                        // the body.
                                        return response.string();
                                    }
                                })
                                .map(new Function<String, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(String signingKey) throws Exception {
                                        // Stores the key on the shared bundle and passes that same
                                        // object on to the next flatMap.
                                        return signInBundle.setSigningKey(signingKey);
                                    }
                                });
                    }
                })
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        // loginType supplies both the URL path and a payload field; deviceId,
                        // unlike the other arguments, is not marked non-null and goes into the
                        // payload as given.
                        return api.clientSignIn(loginType.getPath(), new SignInClientPayload(apiKey, login, password, uuid, deviceId, loginType))
                                .map(new Function<SignInResponse, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(SignInResponse signInResponse) throws Exception {
                                        // Mutates and returns the bundle from the first step, so
                                        // the emitted object holds both the signing key and the
                                        // JWT.
                                        return signInBundle.setJwtToken(signInResponse.getAuthToken());
                                    }
                                });
                    }
                });
    }

    /**
     * Same key-then-request order as signIn, but exchanges a client key and value instead of a
     * login and password, with no login type and no path segment.
     */
    @Override
    public Observable<SignInBundle> createAuthToken(@NonNull final String apiKey, @NonNull final String clientKey, @NonNull final String clientValue, @NonNull final String uuid, final String deviceId) {
        // As in signIn, this bundle is created when createAuthToken is called and reused by every
        // subscription.
        return Observable.just(new SignInBundle())
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        return api.getJwtPublicKey()
                                .map(new Function<ResponseBody, String>() {
                                    @Override
                                    public String apply(ResponseBody response) throws Exception {
                                        return response.string();
                                    }
                                })
                                .map(new Function<String, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(String signingKey) throws Exception {
                                        return signInBundle.setSigningKey(signingKey);
                                    }
                                });
                    }
                })
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        // The token request is posted only after the signing key has been stored;
                        // its response is read the same way as a sign-in response.
                        return api.createAuthToken(new CreateAuthTokenPayload(apiKey, clientKey, clientValue, uuid, deviceId))
                                .map(new Function<SignInResponse, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(SignInResponse signInResponse) throws Exception {
                                        // The auth token from the response becomes the bundle's
                                        // JWT, completing the bundle that already holds the key.
                                        return signInBundle.setJwtToken(signInResponse.getAuthToken());
                                    }
                                });
                    }
                });
    }

    /**
     * Same key-then-request order; unlike signIn and createAuthToken, deviceId here is marked
     * non-null, and the Facebook token replaces login credentials.
     */
    @Override
    public Observable<SignInBundle> authenticateByFacebook(@NonNull final String facebookToken, @NonNull final String apiKey, @NonNull final String uuid, @NonNull final String deviceId) {
        return Observable.just(new SignInBundle())
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        return api.getJwtPublicKey()
                                .map(new Function<ResponseBody, String>() {
                                    @Override
                                    public String apply(ResponseBody response) throws Exception {
                                        return response.string();
                                    }
                                })
                                .map(new Function<String, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(String signingKey) throws Exception {
                                        return signInBundle.setSigningKey(signingKey);
                                    }
                                });
                    }
                })
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        // Sent only after the public key has been stored; an error here ends the
                        // stream without emitting the partly filled bundle.
                        return api.authenticateByFacebook(new AuthFacebookPayload(facebookToken, apiKey, uuid, deviceId))
                                .map(new Function<SignInResponse, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(SignInResponse signInResponse) throws Exception {
                                        return signInBundle.setJwtToken(signInResponse.getAuthToken());
                                    }
                                });
                    }
                });
    }

    /**
     * Returns the api's refresh stream unchanged: no signing key is fetched and no bundle is
     * built.
     */
    @Override
    public Observable<AuthTokenRefreshResponse> clientTokenRefresh() {
        return api.clientTokenRefresh();
    }
}
