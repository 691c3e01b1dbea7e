/*
 * Builds an Observable that makes sure the shared client account manager holds a usable auth token
 * before callers go on. A signed-in client with an expiring token gets a new token while keeping
 * its old signing key. A signed-out client is signed in again with the stored login and password
 * only when client refresh is enabled and both values are present; every other case just emits the
 * manager unchanged. Network calls run on the io scheduler, token storage happens on the Android
 * main thread, and the manager is delivered downstream on io.
 */
package com.ixlera.sdk.client.net;

import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.service.account.SignInBundle;
import com.ixlera.sdk.core.net.service.account.client.ClientAccountWebService;
import com.ixlera.sdk.core.net.service.account.client.IClientAccountService;
import com.ixlera.sdk.profile.LoginType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Tool to control and refresh client session
 */
public class ClientSessionRefresher {
    /**
     * Created lazily by getInstance; the account manager and service singletons are fetched once,
     * when this instance is built.
     */
    private static ClientSessionRefresher instance = null;
    private final IClientAccountManager accountManager = ClientAccountManager.getInstance();
    private final IClientAccountService accountService = ClientAccountWebService.getInstance();

    private ClientSessionRefresher() {
        //private constructor
    }

    public static ClientSessionRefresher getInstance() {
        if (instance == null) {
            instance = new ClientSessionRefresher();
        }
        return instance;
    }

    /**
     * The branch is chosen when this method is called, not when the Observable is subscribed, so
     * the returned Observable reflects the sign-in and expiry state at call time.
     */
    public Observable<IClientAccountManager> refreshIfNeeded() {
        Observable<IClientAccountManager> refreshObservable;
        if (accountManager.isSignedIn()) {
            if (accountManager.isTokenExpiring()) {
                refreshObservable = accountService.clientTokenRefresh()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<AuthTokenRefreshResponse, ObservableSource<? extends IClientAccountManager>>() {
                            @Override
                            public ObservableSource<? extends IClientAccountManager> apply(AuthTokenRefreshResponse response) throws Exception {
                                // Only the JWT is taken from the response; the signing key is
                                // copied from the current token, and a null current token would
                                // throw here and reach the subscriber as onError.
                                Token oldToken = accountManager.getToken();
                                accountManager.setAuthToken(response.getJwtAuthToken(), oldToken.getSignKey());
                                return Observable.just(accountManager);
                            }
                        }).observeOn(Schedulers.io());
            } else {
                refreshObservable = Observable.just(accountManager).observeOn(Schedulers.io());
            }
        } else {
            // Signing in again with stored credentials happens only when
            // Ixlera.getClientRefresh() is true.
            if (Ixlera.getClientRefresh()) {

                String login = accountManager.getLogin();
                String password = accountManager.getPassword();

                if (login != null && password != null) {
                    refreshObservable = accountService.signIn(accountManager.getApiKey(), login, LoginType.getLoginType(login), password, accountManager.getUuid(), null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<SignInBundle, ObservableSource<? extends IClientAccountManager>>() {
                                @Override
                                public ObservableSource<? extends IClientAccountManager> apply(SignInBundle response) throws Exception {
                                    // A fresh sign-in replaces both the JWT and the signing key.
                                    accountManager.setAuthToken(response.getJwtToken(), response.getSigningKey());
                                    return Observable.just(accountManager);
                                }
                            }).observeOn(Schedulers.io());
                } else {
                    // Missing stored credentials fall back to emitting the unchanged manager, so
                    // subscribers still get one emission.
                    refreshObservable = Observable.just(accountManager).observeOn(Schedulers.io());
                }
            } else {
                refreshObservable = Observable.just(accountManager).observeOn(Schedulers.io());
            }
        }
        return refreshObservable;
    }
}
