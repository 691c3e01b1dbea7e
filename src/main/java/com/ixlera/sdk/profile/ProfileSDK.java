/*
 * Turns each profile web-service request into an IApiCall or IDataApiCall through the call and
 * data helpers, which set the threading in one place. getToken takes a different path: the session
 * refresher supplies the account manager, and the raw JWT is read from it. The id given at
 * construction is sent with push registration and stands in for a missing client uuid in the three
 * voucher calls.
 */
package com.ixlera.sdk.profile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.core.utils.ValidationUtils;
import com.ixlera.sdk.client.model.NoTokenException;
import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.profile.model.client.ActivateClient;
import com.ixlera.sdk.profile.model.client.AssignVoucherResponse;
import com.ixlera.sdk.profile.model.client.ClientProfile;
import com.ixlera.sdk.profile.model.client.ConfirmPhoneRegistrationPayload;
import com.ixlera.sdk.profile.model.client.CreateClient;
import com.ixlera.sdk.profile.model.client.ProfileVoucherCodesResponse;
import com.ixlera.sdk.profile.model.client.RegisterClient;
import com.ixlera.sdk.profile.model.client.UpdateClient;
import com.ixlera.sdk.profile.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.profile.model.password.PasswordResetRequest;
import com.ixlera.sdk.profile.model.promotion.ProfilePromotionResponse;
import com.ixlera.sdk.profile.net.api.RedeemPayload;
import com.ixlera.sdk.profile.model.push.RegisterForPushRequest;
import com.ixlera.sdk.profile.net.ProfileSessionRefresher;
import com.ixlera.sdk.profile.net.service.IProfileWebService;
import com.ixlera.sdk.profile.net.service.ProfileWebService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Facade behind the public Profile calls. Each request subscribes on the IO scheduler and delivers
 * on the Android main thread.
 */
class ProfileSDK {

    /**
     * Both collaborators are process-wide singletons, so every ProfileSDK shares the same service
     * and session state.
     */
    private final IProfileWebService profileService = ProfileWebService.getInstance();
    private final ProfileSessionRefresher refresher = ProfileSessionRefresher.getInstance();

    /**
     * The client uuid that push registration sends, and that the voucher calls fall back to.
     */
    private final String id;

    ProfileSDK(OnRegisterForPushListener registerForPushListener, String id) {
        this.id = id;
        // A new profile session has no push registration yet.
        registerForPushListener.onRegisterForPushRequired();
    }

    IDataApiCall<ClientProfile> getClient(@NonNull String userId) throws InvalidEmailException {
        // Runs before the request is built, so an invalid userId throws InvalidEmailException to
        // the caller and no call object is created.
        ValidationUtils.validateEmail(userId);
        return data(profileService.getClient(userId));
    }

    IApiCall createClient(@NonNull CreateClient client) {
        return call(profileService.createClient(client));
    }

    IApiCall registerClient(@NonNull RegisterClient client, LoginType loginType) {
        return call(profileService.registerClient(client, loginType));
    }

    IApiCall registerClientByEmailWithoutActivation(@NonNull RegisterClient client) {
        return call(profileService.registerClientWithoutActivation(client));
    }

    IApiCall confirmPhoneRegistration(@NonNull ConfirmPhoneRegistrationPayload payload) {
        return call(profileService.confirmPhoneCode(payload));
    }

    IApiCall updateClient(long clientId, @NonNull UpdateClient client) {
        return call(profileService.updateClient(clientId, client));
    }

    IApiCall deleteClient(long clientId) {
        return call(profileService.deleteClient(clientId));
    }

    IApiCall activateClient(@NonNull ActivateClient activateClient) {
        return call(profileService.activateClient(activateClient));
    }

    IApiCall resetPassword(@NonNull PasswordResetRequest request) {
        return call(profileService.resetPassword(request));
    }

    IApiCall confirmResetPassword(@NonNull PasswordResetConfirmation confirmation) {
        return call(profileService.confirmResetPassword(confirmation));
    }

    IApiCall registerForPush(@NonNull RegisterForPushRequest request) {
        return call(profileService.registerForPush(id, request));
    }

    /**
     * Builds its own chain rather than using data(), since the value comes from the refresher's
     * account manager, not from a web-service reply.
     */
    IDataApiCall<String> getToken() {
        Observable<String> observable = refresher.refreshIfNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<IAuthAccountManager, String>() {
                    @Override
                    public String apply(IAuthAccountManager accountManager) throws Exception {
                        Token token = accountManager.getToken();
                        // A missing token becomes an error on the call, so the caller sees
                        // NoTokenException rather than a null string.
                        if (token == null) {
                            throw new NoTokenException();
                        }
                        return token.getRawJwt();
                    }
                });
        // Wrapped directly because the schedulers are already applied above.
        return new BasicDataApiCall<>(observable);
    }

    IDataApiCall<ProfilePromotionResponse> getPromotions(int limit) {
        return data(profileService.getPromotions(limit));
    }

    IDataApiCall<ProfilePromotionResponse> getPromotions(String clientKey, String clientValue) {
        return data(profileService.getPromotions(clientKey, clientValue));
    }

    IDataApiCall<ProfilePromotionResponse> getPromotion(String key, String value) {
        return data(profileService.getPromotion(key, value));
    }

    IApiCall redeemPromotion(String promotionCode, String clientKey, String clientValue) {
        // The three values travel together as one RedeemPayload body.
        return call(profileService.redeemPromotion(new RedeemPayload(promotionCode, clientKey, clientValue)));
    }

    IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(String poolUuid, @Nullable String clientUuid) {
        // A null clientUuid falls back to the id given at construction: getOrAssignVoucher("p1",
        // null) sends pool p1 with that id, while a non-null uuid is sent as is.
        return data(profileService.getOrAssignVoucher(poolUuid, clientUuid != null ? clientUuid : id));
    }

    IDataApiCall<AssignVoucherResponse> assignVoucherCode(String poolUuid, @Nullable String clientUuid) {
        // Same fallback as getOrAssignVoucher; only the service endpoint differs.
        return data(profileService.assignVoucherCode(poolUuid, clientUuid != null ? clientUuid : id));
    }

    IDataApiCall<ProfileVoucherCodesResponse> getClientVoucherCodes(@Nullable String clientUuid) {
        // With no uuid given, this lists the vouchers of the id held here.
        return data(profileService.getClientVoucherCodes(clientUuid != null ? clientUuid : id));
    }

    /**
     * Used for each request whose reply is typed as a raw ResponseBody rather than a model.
     */
    private static IApiCall call(Observable<ResponseBody> observable) {
        return new BasicApiCall<>(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Generic counterpart of call for replies typed as a model T, such as ClientProfile or
     * ProfilePromotionResponse.
     */
    private static <T> IDataApiCall<T> data(Observable<T> observable) {
        return new BasicDataApiCall<>(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }
}
