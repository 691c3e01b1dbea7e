/*
 * Supplies the account manager only after the profile session has a usable auth token, signing in
 * or refreshing first when needed. refreshIfNeeded picks one of three paths from the manager's
 * state. When not signed in it signs in with the stored API key; when signed in with an expiring
 * token it refreshes the token; otherwise it emits the manager at once. Both network paths write
 * the new token into the manager before emitting it, and every path ends on the io scheduler, so
 * callers continue from there.
 */
package com.ixlera.sdk.profile.net;

import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.net.api.model.response.AuthTokenRefreshResponse;
import com.ixlera.sdk.core.net.service.account.SignInBundle;
import com.ixlera.sdk.core.net.service.account.profile.IProfileAccountService;
import com.ixlera.sdk.core.net.service.account.profile.ProfileAccountWebService;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.profile.persistence.ProfileAccountManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ProfileSessionRefresher {

    private final IAuthAccountManager accountManager;
    private final IProfileAccountService accountService;

    private static ProfileSessionRefresher instance = null;

    public static ProfileSessionRefresher getInstance() {
        if (instance == null) {
            instance = new ProfileSessionRefresher();
        }

        return instance;
    }

    private ProfileSessionRefresher() {
        // The manager obtained here is the object whose token both network paths in
        // refreshIfNeeded overwrite.
        this.accountManager = ProfileAccountManager.getInstance();
        this.accountService = ProfileAccountWebService.getInstance();
    }

    /**
     * The nested ternary picks its branch when this method is called, not when the result is
     * subscribed. The sign-in flag, expiry and API key are therefore read at assembly time, and a
     * change made before subscription is not seen.
     */
    public Observable<IAuthAccountManager> refreshIfNeeded() {
        return accountManager.isSignedIn()
                ? accountManager.isTokenExpiring()
                ? accountService.profileTokenRefresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<AuthTokenRefreshResponse, ObservableSource<? extends IAuthAccountManager>>() {
                    @Override
                    public ObservableSource<? extends IAuthAccountManager> apply(AuthTokenRefreshResponse response) throws Exception {
                        // The refresh response supplies only a new JWT, so the signing key of the
                        // token being replaced is read first and stored again alongside it.
                        final Token oldToken = accountManager.getToken();
                        // The preceding observeOn makes this write run on the main thread; the
                        // following observeOn moves the emitted manager back to io.
                        accountManager.setAuthToken(response.getJwtAuthToken(), oldToken.getSignKey());
                        return Observable.just(accountManager);
                    }
                }).observeOn(Schedulers.io())
                : Observable.just(accountManager).observeOn(Schedulers.io())
                : accountService.profileSignIn(accountManager.getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<SignInBundle, ObservableSource<? extends IAuthAccountManager>>() {
                    @Override
                    public ObservableSource<? extends IAuthAccountManager> apply(SignInBundle response) throws Exception {
                        // A sign-in returns both a JWT and a signing key, and both replace
                        // whatever the manager held.
                        accountManager.setAuthToken(response.getJwtToken(), response.getSigningKey());
                        return Observable.just(accountManager);
                    }
                }).observeOn(Schedulers.io());
    }
}
