/*
 * Profile service that puts a session check in front of every ProfileApi request. Each public
 * method calls ProfileSessionRefresher.refreshIfNeeded(), which signs in, refreshes the token or
 * passes straight through. It then flatMaps the emitted account manager into the matching Retrofit
 * call on the inherited api proxy. The manager value itself is ignored; what matters is that the
 * refresher has written any new token before the request Observable is created. An error from
 * sign-in or refresh ends the chain before the request is made, and requests start on the io
 * scheduler that the refresher ends on.
 */
package com.ixlera.sdk.profile.net.service;

import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;
import com.ixlera.sdk.core.net.service.BaseService;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.profile.LoginType;
import com.ixlera.sdk.profile.model.client.ActivateClient;
import com.ixlera.sdk.profile.model.client.AssignVoucherPayload;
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
import com.ixlera.sdk.profile.model.push.RegisterForPushRequest;
import com.ixlera.sdk.profile.net.ProfileSessionRefresher;
import com.ixlera.sdk.profile.net.api.ProfileApi;
import com.ixlera.sdk.profile.net.api.RedeemPayload;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class ProfileWebService extends BaseService<ProfileApi> implements IProfileWebService {

    /**
     * Acts as the gate for every method below; each call goes through it afresh.
     */
    private final ProfileSessionRefresher refresher;

    /**
     * Held as the interface type, so callers receive IProfileWebService rather than the concrete
     * class.
     */
    private static IProfileWebService instance = null;

    /**
     * Created on the first call and returned on later ones.
     */
    public static IProfileWebService getInstance() {
        if (instance == null) {
            instance = new ProfileWebService();
        }

        return instance;
    }

    private ProfileWebService() {
        // BaseService receives the profile Retrofit provider, the shared config and
        // ProfileApi.class, and from these supplies the api proxy used by every method here.
        super(RxRetrofitProvider.getProfileInstance(), ServiceConfig.getInstance(), ProfileApi.class);
        refresher = ProfileSessionRefresher.getInstance();
    }

    @Override
    public Observable<ClientProfile> getClient(final String email) {
        // refreshIfNeeded runs when getClient is called, so the sign-in or refresh decision uses
        // the account state at that moment, and resubscribing to the result reuses that branch.
        // For example, when signed in with a fresh token, the manager is emitted at once on io and
        // api.getClient(email) issues GET v4/clients/by-email/{email}.
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ClientProfile>>() {
            // The emitted manager is ignored; the refresher only acts as a gate that finishes the
            // token write before the request Observable is built.
            @Override
            public ObservableSource<ClientProfile> apply(IAuthAccountManager response) throws Exception {
                return api.getClient(email);
            }
        });
    }

    @Override
    public Observable<ResponseBody> createClient(final CreateClient createClient) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                // An OkHttp ResponseBody wraps the response stream, so whoever consumes it is
                // expected to close it.
                return api.createClient(createClient);
            }
        });
    }

    @Override
    public Observable<ResponseBody> deleteClient(final long profileId) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                // profileId is a primitive long, so there is no null case before it becomes the
                // {id} segment.
                return api.deleteClient(profileId);
            }
        });
    }

    @Override
    public Observable<ResponseBody> updateClient(final long profileId, final UpdateClient updateClient) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                // Uses the same id path as deleteClient, with the UpdateClient body serialized by
                // the converter.
                return api.updateClient(profileId, updateClient);
            }
        });
    }

    @Override
    public Observable<ResponseBody> activateClient(final ActivateClient activateClient) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                return api.activateClient(activateClient);
            }
        });
    }

    @Override
    public Observable<ResponseBody> registerClient(final RegisterClient registerClient, final LoginType type) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                // type must be non-null. getPath() runs inside the flatMap, so a null type
                // surfaces as a NullPointerException delivered to onError, after any sign-in or
                // refresh has already run.
                return api.registerClient(type.getPath(), registerClient);
            }
        });
    }

    @Override
    public Observable<ResponseBody> registerClientWithoutActivation(final RegisterClient registerClient) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                // Sends the same RegisterClient body as registerClient to the fixed
                // without-activation path.
                return api.registerClientWithoutActivation(registerClient);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmPhoneCode(final ConfirmPhoneRegistrationPayload payload) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                return api.confirmPhoneCode(payload);
            }
        });
    }

    @Override
    public Observable<ResponseBody> resetPassword(final PasswordResetRequest passwordResetRequest) {
        // Password reset also waits for the refresher, so a reset attempted with no session first
        // performs a sign-in with the stored API key.
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                return api.resetPassword(passwordResetRequest);
            }
        });
    }

    @Override
    public Observable<ResponseBody> confirmResetPassword(final PasswordResetConfirmation passwordResetConfirmation) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                return api.confirmResetPassword(passwordResetConfirmation);
            }
        });
    }

    @Override
    public Observable<ResponseBody> registerForPush(final String profileUuid, final RegisterForPushRequest registerForPushRequest) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager response) throws Exception {
                // profileUuid becomes the {uuid} segment, and the device description goes in the
                // body.
                return api.registerForPush(profileUuid, registerForPushRequest);
            }
        });
    }

    @Override
    public Observable<AssignVoucherResponse> getOrAssignVoucher(final String poolUuid, final String clientUuid) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<AssignVoucherResponse>>() {

            @Override
            public ObservableSource<AssignVoucherResponse> apply(IAuthAccountManager iAuthAccountManager) throws Exception {
                // A new AssignVoucherPayload is built on each emission, pool UUID first, so no
                // payload object is shared between calls.
                return api.getOrAssignVoucher(new AssignVoucherPayload(poolUuid, clientUuid));
            }
        });
    }

    @Override
    public Observable<ProfileVoucherCodesResponse> getClientVoucherCodes(final String clientUuid) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ProfileVoucherCodesResponse>>() {
            @Override
            public ObservableSource<ProfileVoucherCodesResponse> apply(IAuthAccountManager iAuthAccountManager) throws Exception {
                // Needs only the client UUID, as a path segment; no payload is built.
                return api.getClientVoucherCodes(clientUuid);
            }
        });
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucherCode(final String poolUuid, final String clientUuid) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<AssignVoucherResponse>>() {
            @Override
            public ObservableSource<AssignVoucherResponse> apply(IAuthAccountManager iAuthAccountManager) throws Exception {
                // Builds the same payload as getOrAssignVoucher; only the endpoint differs.
                return api.assignVoucherCode(new AssignVoucherPayload(poolUuid, clientUuid));
            }
        });
    }

    @Override
    public Observable<ProfilePromotionResponse> getPromotions(final int limit) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ProfilePromotionResponse>>() {
            @Override
            public ObservableSource<ProfilePromotionResponse> apply(IAuthAccountManager iAuthAccountManager) throws Exception {
                // limit is sent as a query parameter; for example, getPromotions(10) requests
                // v4/vouchers/promotion/list?limit=10.
                return api.getPromotions(limit);
            }
        });
    }

    @Override
    public Observable<ProfilePromotionResponse> getPromotions(final String clientKey, final String clientValue) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ProfilePromotionResponse>>() {
            @Override
            public ObservableSource<ProfilePromotionResponse> apply(IAuthAccountManager iAuthAccountManager) throws Exception {
                // Key and value fill two path segments; for example, ("phone", "123") requests
                // v4/vouchers/promotion/get-for-client/phone/123.
                return api.getPromotions(clientKey, clientValue);
            }
        });
    }

    @Override
    public Observable<ProfilePromotionResponse> getPromotion(final String clientKey, final String clientValue) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ProfilePromotionResponse>>() {
            @Override
            public ObservableSource<ProfilePromotionResponse> apply(IAuthAccountManager iAuthAccountManager) throws Exception {
                // Uses the same path shape without get-for-client and is decoded into the same
                // ProfilePromotionResponse type.
                return api.getPromotion(clientKey, clientValue);
            }
        });
    }

    @Override
    public Observable<ResponseBody> redeemPromotion(final RedeemPayload payload) {
        return refresher.refreshIfNeeded().flatMap(new Function<IAuthAccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(IAuthAccountManager iAuthAccountManager) throws Exception {
                // The payload is passed through untouched, unlike the voucher methods, which build
                // theirs here.
                return api.redeemPromotion(payload);
            }
        });
    }


}
