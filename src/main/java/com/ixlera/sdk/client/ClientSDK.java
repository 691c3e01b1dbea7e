/*
 * Gives the app its client account operations: password, token and Facebook sign-in, sign-out,
 * account reads and updates, analytics, promotions, vouchers, phone and password changes, account
 * deletion and access-token retrieval. Each operation takes an Observable from one of the
 * singleton web services, subscribes on the io scheduler, observes on the Android main thread and
 * wraps it in an IApiCall or IDataApiCall. The three sign-in paths store the returned JWT and
 * signing key in the account manager inside a map step. On success they re-request push
 * registration, refetch banners and notify the optional state listener. The account manager is the
 * shared state: it holds the token, uuid and stored password that the other methods read.
 */
package com.ixlera.sdk.client;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.client.model.AnalyticsMetrics;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.MetricData;
import com.ixlera.sdk.client.model.NoTokenException;
import com.ixlera.sdk.client.model.PromotionResponse;
import com.ixlera.sdk.client.model.PromotionStatus;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.VoucherCodesResponse;
import com.ixlera.sdk.client.model.listener.IClientStateChangeListener;
import com.ixlera.sdk.client.net.ClientSessionRefresher;
import com.ixlera.sdk.client.net.service.ClientWebService;
import com.ixlera.sdk.client.net.service.IClientWebService;
import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.net.OnSuccessApiCall;
import com.ixlera.sdk.core.net.OnSuccessListener;
import com.ixlera.sdk.core.net.service.account.SignInBundle;
import com.ixlera.sdk.core.net.service.account.client.ClientAccountWebService;
import com.ixlera.sdk.core.net.service.account.client.IClientAccountService;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.utils.DeviceInfoUtils;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.injector.net.exception.EmptyStoredPasswordException;
import com.ixlera.sdk.injector.net.exception.InvalidStoredPasswordException;
import com.ixlera.sdk.profile.LoginType;
import com.ixlera.sdk.profile.model.client.AssignVoucherResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

class ClientSDK {

    /**
     * The four collaborators are taken from their getInstance methods once, when this object is
     * built, and are never replaced afterwards.
     */
    private final IClientAccountManager accountManager = ClientAccountManager.getInstance();
    private final IClientWebService clientService = ClientWebService.getInstance();
    private final IClientAccountService accountWebService = ClientAccountWebService.getInstance();
    private final ClientSessionRefresher clientSessionRefresher = ClientSessionRefresher.getInstance();

    private final OnRegisterForPushListener registerForPushListener;
    private final Context appContext;
    /**
     * Every notify method checks this for null, so while no listener is set, sign-in and sign-out
     * events are dropped rather than queued.
     */
    @Nullable
    private IClientStateChangeListener stateListener;

    ClientSDK(OnRegisterForPushListener registerForPushListener, Context appContext) {
        this.registerForPushListener = registerForPushListener;
        this.appContext = appContext;
    }

    void signOut() {
        signOut(ClientSessionEndReason.USER_SIGN_OUT);
    }

    /**
     * Purely local: no server call is made. The account manager is switched to a new anonymous
     * client before the token is cleared, and the listener hears the reason only after both steps.
     * Unlike the sign-in paths, this does not call onUserChanged, so push registration and banners
     * are not refreshed here.
     */
    private void signOut(ClientSessionEndReason reason) {
        accountManager.setNewAnonymousClient();
        accountManager.clearToken();
        notifySignedOut(reason);
    }

    void setStateListener(@Nullable IClientStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    private void notifySignedIn() {
        if (stateListener != null) {
            stateListener.onClientSignedIn();
        }
    }

    private void notifySignedOut(ClientSessionEndReason reason) {
        if (stateListener != null) {
            stateListener.onClientSignedOut(reason);
        }
    }

    /**
     * Only this path records the attempt: onSigningAttempt receives the login and password and
     * returns the uuid sent with the request. onSigningSuccess then runs on success. The other two
     * sign-in paths send the existing uuid and skip both calls.
     */
    IApiCall signIn(@NonNull String login, @NonNull String password, @Nullable String deviceId, LoginType loginType) {
        String uuid = accountManager.onSigningAttempt(login, password);
        final Observable<SignInBundle> observable = accountWebService.signIn(
                accountManager.getApiKey(), login, loginType, password, uuid, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SignInBundle, SignInBundle>() {
                    @Override
                    public SignInBundle apply(SignInBundle signInBundle) throws Exception {
                        // Runs on the main thread, because it comes after observeOn. The token and
                        // signing key are saved as the bundle passes through, before it reaches
                        // whoever consumes the call.
                        accountManager.setAuthToken(signInBundle.getJwtToken(), signInBundle.getSigningKey());
                        return signInBundle;
                    }
                });
        // The order inside onSuccess is: mark the sign-in as successful, ask for push registration
        // and banners for the new identity, then tell the listener.
        return new OnSuccessApiCall<>(observable, new OnSuccessListener() {
            @Override
            public void onSuccess() {
                accountManager.onSigningSuccess();
                onUserChanged();
                notifySignedIn();
            }
        });
    }

    /**
     * Exchanges a key/value pair for a token. It reuses the current client uuid from getUuid
     * instead of one from onSigningAttempt, so no login or password is recorded in the account
     * manager.
     */
    IApiCall createAuthToken(String key, String value, @Nullable String deviceId) {
        final Observable<SignInBundle> observable = accountWebService.createAuthToken(
                accountManager.getApiKey(), key, value, getUuid(), deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SignInBundle, SignInBundle>() {
                    @Override
                    public SignInBundle apply(SignInBundle signInBundle) throws Exception {
                        accountManager.setAuthToken(signInBundle.getJwtToken(), signInBundle.getSigningKey());
                        return signInBundle;
                    }
                });
        return new OnSuccessApiCall<>(observable, new OnSuccessListener() {
            @Override
            public void onSuccess() {
                onUserChanged();
                notifySignedIn();
            }
        });
    }

    /**
     * Same shape as createAuthToken, except that the service receives the Facebook token before
     * the API key. The device id is required here, while it is nullable in the other sign-in
     * paths.
     */
    IApiCall authenticateByFacebook(@NonNull String facebookToken, @NonNull String deviceId) {
        final Observable<SignInBundle> observable = accountWebService.authenticateByFacebook(
                facebookToken, accountManager.getApiKey(), getUuid(), deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SignInBundle, SignInBundle>() {
                    @Override
                    public SignInBundle apply(SignInBundle signInBundle) throws Exception {
                        accountManager.setAuthToken(signInBundle.getJwtToken(), signInBundle.getSigningKey());
                        return signInBundle;
                    }
                });
        return new OnSuccessApiCall<>(observable, new OnSuccessListener() {
            @Override
            public void onSuccess() {
                onUserChanged();
                notifySignedIn();
            }
        });
    }

    IApiCall updateAccount(@NonNull UpdateAccountInformation accountInfo) {
        final Observable<ResponseBody> observable = clientService.updateAccount(accountInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IDataApiCall<GetAccountInformation> getAccount() {
        final Observable<GetAccountInformation> observable = clientService.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Returns the full, unfiltered list; the overload below fetches the same list and picks one
     * entry from it.
     */
    IDataApiCall<List<AnalyticsMetrics>> getAnalytics() {
        final Observable<List<AnalyticsMetrics>> observable = clientService.getAnalytics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * The full metrics list is fetched and filtered on the client side. Entries without metric
     * data are skipped, and the first entry whose name equals metricName wins. With no such entry
     * the call fails with NoSuchElementException.
     */
    IDataApiCall<AnalyticsMetrics> getAnalytics(final String metricName) {
        final Observable<AnalyticsMetrics> observable = clientService.getAnalytics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<AnalyticsMetrics>, AnalyticsMetrics>() {
                    @Override
                    public AnalyticsMetrics apply(List<AnalyticsMetrics> analyticsMetrics) throws Exception {
                        // The list is walked in server order, on the main thread, since this map
                        // comes after observeOn.
                        for (AnalyticsMetrics metric : analyticsMetrics) {
                            MetricData metricData = metric.getMetricData();
                            if (metricData != null && metricData.getName().equals(metricName)) {
                                return metric;
                            }
                        }
                        throw new NoSuchElementException("No analytics metric named " + metricName);
                    }
                });
        return new BasicDataApiCall<>(observable);
    }

    IDataApiCall<PromotionResponse> getPromotions(boolean excludeExpired) {
        final Observable<PromotionResponse> observable = clientService.getPromotions(excludeExpired)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * The filter is sent as one comma-joined string of API names. For statuses whose API names are
     * x and y, the loop builds "x,y,", and the substring drops the last character to give "x,y".
     * The filter must hold at least one status: for an empty list the string is empty, and
     * substring is called with end index -1, which throws.
     */
    public IDataApiCall<PromotionResponse> getPromotions(boolean excludeExpired, List<PromotionStatus> filter) {
        StringBuilder filterBuilder = new StringBuilder();
        for (PromotionStatus status : filter) {
            filterBuilder.append(status.getApiName()).append(",");
        }
        String filterList = filterBuilder.toString();
        filterList = filterList.substring(0, filterList.length() - 1);
        final Observable<PromotionResponse> observable = clientService.getPromotions(excludeExpired, filterList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * The four activate and deactivate methods differ only in the endpoint and in the first
     * argument, "uuid" or "code", which tells the service how to read the second one.
     */
    IApiCall activatePromotionByUuid(String promotionUuid) {
        final Observable<ResponseBody> observable = clientService.activatePromotion("uuid", promotionUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall activatePromotionByCode(String promotionCode) {
        final Observable<ResponseBody> observable = clientService.activatePromotion("code", promotionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall deactivatePromotionByUuid(String promotionUuid) {
        final Observable<ResponseBody> observable = clientService.deactivatePromotion("uuid", promotionUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall deactivatePromotionByCode(String promotionCode) {
        final Observable<ResponseBody> observable = clientService.deactivatePromotion("code", promotionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(String voucherPoolUuid) {
        // Sends the pool uuid together with the client uuid from Client.getUuid().
        // assignVoucherCode sends the same two values and differs only in the service endpoint it
        // calls.
        final Observable<AssignVoucherResponse> observable = clientService.getOrAssignVoucher(
                voucherPoolUuid, Client.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    IDataApiCall<AssignVoucherResponse> assignVoucherCode(String voucherPoolUuid) {
        final Observable<AssignVoucherResponse> observable = clientService.assignVoucherCode(
                voucherPoolUuid, Client.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    IDataApiCall<VoucherCodesResponse> getAssignedVoucherCodes() {
        Observable<VoucherCodesResponse> observable  = clientService.getAssignedVoucherCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    IApiCall requestPhoneUpdate(String newPhone) {
        // The device id is read from the app context when the call is built, not when it is
        // executed. The same applies to confirmPhoneUpdate and changePassword.
        final Observable<ResponseBody> observable = clientService.requestPhoneUpdate(newPhone, DeviceInfoUtils.getDeviceId(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall confirmPhoneUpdate(String phone, String confirmationCode) {
        final Observable<ResponseBody> observable = clientService.confirmPhoneUpdate(phone, confirmationCode, DeviceInfoUtils.getDeviceId(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    /**
     * After the server accepts the change, the locally stored password is overwritten, but only
     * when Ixlera.getClientRefresh() is true. This keeps it equal to the new password for later
     * checks by the two-argument overload.
     */
    IApiCall changePassword(final String newPassword) {
        final Observable<ResponseBody> observable = clientService.changePassword(newPassword, DeviceInfoUtils.getDeviceId(appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new OnSuccessApiCall<>(observable, new OnSuccessListener() {
            @Override
            public void onSuccess() {
                if (Ixlera.getClientRefresh()) {
                    accountManager.onPasswordUpdate(newPassword);
                }
            }
        });
    }

    /**
     * When client refresh is enabled, oldPassword is checked against the stored password before
     * any request is built. A missing stored password or a mismatch throws at once and the server
     * is never contacted. When the flag is false, oldPassword is ignored and never sent.
     */
    IApiCall changePassword(String newPassword, String oldPassword) throws EmptyStoredPasswordException, InvalidStoredPasswordException {
        if (Ixlera.getClientRefresh()) {
            String storedPassword = accountManager.getPassword();
            if (storedPassword == null) {
                throw EmptyStoredPasswordException.createInvalidPasswordException();
            }
            if (!storedPassword.equals(oldPassword)) {
                throw InvalidStoredPasswordException.createInvalidPasswordException(oldPassword, storedPassword);
            }
        }
        return changePassword(newPassword);
    }

    /**
     * On success, the local session is ended with reason USER_ACCOUNT_DELETED and the listener is
     * notified. Only after that is onUserChanged called, so push registration and banner fetches
     * follow the switch to an anonymous client.
     */
    IApiCall deleteAccount() {
        final Observable<ResponseBody> observable = clientService.deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new OnSuccessApiCall<>(observable, new OnSuccessListener() {
            @Override
            public void onSuccess() {
                signOut(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                onUserChanged();
            }
        });
    }

    /**
     * refreshIfNeeded emits an account manager, and the token is read from that emitted instance.
     * The lambda parameter hides the field of the same name. A null token makes the call fail with
     * NoTokenException; otherwise the raw JWT string is delivered.
     */
    IDataApiCall<String> getToken() {
        Observable<String> observable = clientSessionRefresher.refreshIfNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<IClientAccountManager, String>() {
                    @Override
                    public String apply(IClientAccountManager accountManager) throws Exception {
                        Token token = accountManager.getToken();
                        if (token == null) {
                            throw new NoTokenException();
                        }
                        return token.getRawJwt();
                    }
                });
        return new BasicDataApiCall<>(observable);
    }

    String getUuid() {
        return accountManager.getUuid();
    }

    boolean isSignedIn() {
        return accountManager.isSignedIn();
    }

    /**
     * Called after each successful sign-in path and after account deletion, but not from signOut.
     * It asks the push listener to register again and triggers Injector.fetchBanners.
     */
    private void onUserChanged() {
        registerForPushListener.onRegisterForPushRequired();
        Injector.fetchBanners();
    }
}
