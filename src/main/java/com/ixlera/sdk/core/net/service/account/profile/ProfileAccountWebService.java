/*
 * Profile-side account calls served by one shared service built on the profile Retrofit provider
 * and the shared ServiceConfig. profileSignIn posts the API key first and stores the returned JWT
 * in a fresh SignInBundle, then fetches the public key and stores it as the signing key, the
 * reverse of the client sign-in order. profileTokenRefresh passes the api's refresh stream through
 * unchanged.
 */
package com.ixlera.sdk.core.net.service.account.profile;

import android.support.annotation.NonNull;

import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.api.ProfileAccountApi;
import com.ixlera.sdk.core.net.api.model.payload.SignInProfilePayload;
import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;
import com.ixlera.sdk.core.net.service.BaseService;
import com.ixlera.sdk.core.net.service.account.SignInBundle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class ProfileAccountWebService extends BaseService<ProfileAccountApi> implements IProfileAccountService {

    /**
     * Lazily created on the first getInstance call and reused for all later calls.
     */
    private static IProfileAccountService instance;

    private ProfileAccountWebService() {
        super(RxRetrofitProvider.getProfileInstance(), ServiceConfig.getInstance(), ProfileAccountApi.class);
    }

    public static IProfileAccountService getInstance() {
        if (instance == null) {
            instance = new ProfileAccountWebService();
        }
        return instance;
    }

    /**
     * Nothing is sent until subscription; the key request is made only after sign-in succeeds, so
     * a sign-in error skips it. The bundle is created when profileSignIn is called, so
     * resubscribing reuses and overwrites the same object.
     */
    @Override
    public Observable<SignInBundle> profileSignIn(@NonNull final String apiKey) {
        return Observable.just(new SignInBundle())
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        return api.profileSignIn(new SignInProfilePayload(apiKey))
                                .map(new Function<SignInResponse, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(SignInResponse signInResponse) throws Exception {
                                        // Fills only the JWT; the signing key is still unset when
                                        // this bundle reaches the next step.
                                        return signInBundle.setJwtToken(signInResponse.getAuthToken());
                                    }
                                });
                    }
                })
                .flatMap(new Function<SignInBundle, ObservableSource<? extends SignInBundle>>() {
                    @Override
                    public ObservableSource<? extends SignInBundle> apply(final SignInBundle signInBundle) throws Exception {
                        return api.getJwtPublicKey()
                                .map(new Function<ResponseBody, String>() {
                                    @Override
                                    public String apply(ResponseBody response) throws Exception {
                                        // The whole response body becomes the signing key as text;
                                        // string() reads and closes the body.
                                        return response.string();
                                    }
                                })
                                .map(new Function<String, SignInBundle>() {
                                    @Override
                                    public SignInBundle apply(String signingKey) throws Exception {
                                        // Completes the bundle that already holds the JWT from the
                                        // first step, so subscribers see both values in one
                                        // emission.
                                        return signInBundle.setSigningKey(signingKey);
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<AuthTokenRefreshResponse> profileTokenRefresh() {
        return api.profileTokenRefresh();
    }

}
