/*
 * Static entry point for the signed-in end user's account, promotions, vouchers and analytics.
 * init stores the application context and builds one ClientSDK. Every other method forwards to
 * that ClientSDK, and the sign-in methods add the device id read from the stored context. init
 * must run first: until then clientSDK is null, so any other call throws NullPointerException.
 * Most methods return an IApiCall or IDataApiCall, and the result reaches the callbacks passed to
 * its execute.
 */
package com.ixlera.sdk.client;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.client.model.AnalyticsMetrics;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.PromotionResponse;
import com.ixlera.sdk.client.model.PromotionStatus;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.VoucherCodesResponse;
import com.ixlera.sdk.client.model.listener.IClientStateChangeListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.utils.DeviceInfoUtils;
import com.ixlera.sdk.injector.net.exception.EmptyStoredPasswordException;
import com.ixlera.sdk.injector.net.exception.InvalidStoredPasswordException;
import com.ixlera.sdk.profile.LoginType;
import com.ixlera.sdk.profile.model.client.AssignVoucherResponse;

import java.util.List;

/**
 * Static facade over a single ClientSDK, the signed-in end user. Ixlera.init starts it.
 */
public abstract class Client {

    /**
     * The one ClientSDK. init sets it, and nothing here replaces or clears it.
     */
    private static ClientSDK clientSDK;
    /**
     * Kept only so the sign-in methods can look up the device id.
     */
    private static Context appContext;

    /**
     * Initialization of the Client module
     */
    public static void init(Application application, OnRegisterForPushListener listener) {
        // A non-null clientSDK means init already ran, so a second call throws instead of
        // replacing the instance.
        if (clientSDK != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        // Stored before ClientSDK is built. The sign-in methods read it on every call.
        appContext = application.getApplicationContext();
        clientSDK = new ClientSDK(listener, appContext);
    }

    /**
     * Signs in by e-mail or phone number, whichever the login is.
     */
    public static IApiCall signIn(@NonNull String login, @NonNull String password) {
        // LoginType.getLoginType classifies the login string itself. The device id is the
        // ANDROID_ID setting, read through DeviceInfoUtils each time.
        return clientSDK.signIn(login, password, DeviceInfoUtils.getDeviceId(appContext), LoginType.getLoginType(login));
    }

    /**
     * Signs in the client that an external key and its value name.
     */
    public static IApiCall createAuthToken(@NonNull String key, @NonNull String value) {
        // Like signIn, this sends the device id along with the key and value.
        return clientSDK.createAuthToken(key, value, DeviceInfoUtils.getDeviceId(appContext));
    }

    public static IApiCall authenticateByFacebook(@NonNull String facebookToken) {
        // The Facebook token travels with the same device id the other sign-in methods use.
        return clientSDK.authenticateByFacebook(facebookToken, DeviceInfoUtils.getDeviceId(appContext));
    }

    public static void signOut() {
        // Returns nothing, unlike the account and promotion methods, which return a call whose
        // result comes through execute's callbacks.
        clientSDK.signOut();
    }

    public static boolean isSignedIn() {
        return clientSDK.isSignedIn();
    }

    public static String getUuid() {
        return clientSDK.getUuid();
    }

    /**
     * The token arrives as the data of the returned call, not as a return value.
     */
    public static IDataApiCall<String> getToken() {
        return clientSDK.getToken();
    }

    public static IApiCall updateAccount(@NonNull UpdateAccountInformation accountInformation) {
        // The fields to change come as one map. Only the names set on it are sent.
        return clientSDK.updateAccount(accountInformation);
    }

    public static IDataApiCall<GetAccountInformation> getAccount() {
        return clientSDK.getAccount();
    }

    public static IApiCall deleteAccount() {
        return clientSDK.deleteAccount();
    }

    /**
     * Starts a phone change. confirmPhoneUpdate finishes it with the same phone and its code.
     */
    public static IApiCall requestPhoneUpdate(@NonNull String newPhone) {
        return clientSDK.requestPhoneUpdate(newPhone);
    }

    public static IApiCall confirmPhoneUpdate(@NonNull String phone, @NonNull String confirmationCode) {
        return clientSDK.confirmPhoneUpdate(phone, confirmationCode);
    }

    public static IApiCall changePassword(@NonNull String newPassword) {
        return clientSDK.changePassword(newPassword);
    }

    public static IApiCall changePassword(@NonNull String newPassword, @NonNull String oldPassword)
            throws EmptyStoredPasswordException, InvalidStoredPasswordException {
        // The two stored-password exceptions are checked exceptions of this method itself, so they
        // reach the caller directly rather than through execute's callbacks.
        return clientSDK.changePassword(newPassword, oldPassword);
    }

    public static IDataApiCall<List<AnalyticsMetrics>> getAnalytics() {
        // Returns every metric. The overload below asks for one metric by name.
        return clientSDK.getAnalytics();
    }

    public static IDataApiCall<AnalyticsMetrics> getAnalytics(@NonNull String metricName) {
        return clientSDK.getAnalytics(metricName);
    }

    public static IDataApiCall<PromotionResponse> getPromotions(boolean excludeExpired) {
        // Unfiltered by status. Only excludeExpired narrows the list.
        return clientSDK.getPromotions(excludeExpired);
    }

    /**
     * The filter must not be empty.
     */
    public static IDataApiCall<PromotionResponse> getPromotions(boolean excludeExpired, @NonNull List<PromotionStatus> filter) {
        // The non-empty rule from the comment above is not checked here. The filter goes to
        // ClientSDK as given.
        return clientSDK.getPromotions(excludeExpired, filter);
    }

    public static IApiCall activatePromotionByUuid(@NonNull String promotionUuid) {
        // The four activate and deactivate methods differ only in whether the promotion is named
        // by uuid or by code.
        return clientSDK.activatePromotionByUuid(promotionUuid);
    }

    public static IApiCall activatePromotionByCode(@NonNull String promotionCode) {
        return clientSDK.activatePromotionByCode(promotionCode);
    }

    public static IApiCall deactivatePromotionByUuid(@NonNull String promotionUuid) {
        return clientSDK.deactivatePromotionByUuid(promotionUuid);
    }

    public static IApiCall deactivatePromotionByCode(@NonNull String promotionCode) {
        return clientSDK.deactivatePromotionByCode(promotionCode);
    }

    public static IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(@NonNull String voucherPoolUuid) {
        // Both voucher methods name the pool by voucherPoolUuid and return an
        // AssignVoucherResponse.
        return clientSDK.getOrAssignVoucher(voucherPoolUuid);
    }

    public static IDataApiCall<AssignVoucherResponse> assignVoucherCode(@NonNull String voucherPoolUuid) {
        return clientSDK.assignVoucherCode(voucherPoolUuid);
    }

    public static IDataApiCall<VoucherCodesResponse> getAssignedVoucherCodes() {
        return clientSDK.getAssignedVoucherCodes();
    }

    /**
     * The listener is told when the client signs in and out.
     */
    public static void setOnClientStateChangeListener(@Nullable IClientStateChangeListener listener) {
        // null is accepted and clears the listener, which is all removeOnClientStateChangeListener
        // does.
        clientSDK.setStateListener(listener);
    }

    public static void removeOnClientStateChangeListener() {
        clientSDK.setStateListener(null);
    }
}
