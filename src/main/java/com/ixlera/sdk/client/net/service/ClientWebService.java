/*
 * Wraps each ClientApi call so that it runs only after ClientSessionRefresher has had the chance
 * to refresh the client session. Every public method follows one pattern: refreshIfNeeded() yields
 * an Observable of the account manager, and flatMap discards that value and returns the matching
 * api call, building the request payload from the method's arguments at that moment. If the
 * refresh step errors, the error reaches the subscriber and no request is made. getInstance()
 * creates one instance on first use and reuses it after that.
 */
package com.ixlera.sdk.client.net.service;

import com.ixlera.sdk.client.model.ActivatePromotion;
import com.ixlera.sdk.client.model.AnalyticsMetrics;
import com.ixlera.sdk.client.model.ChangePasswordPayload;
import com.ixlera.sdk.client.model.ConfirmPhoneUpdate;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.PromotionResponse;
import com.ixlera.sdk.client.model.RequestPhoneUpdate;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.VoucherCodesResponse;
import com.ixlera.sdk.client.net.ClientSessionRefresher;
import com.ixlera.sdk.client.net.api.ClientApi;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;
import com.ixlera.sdk.core.net.service.BaseService;
import com.ixlera.sdk.profile.model.client.AssignVoucherPayload;
import com.ixlera.sdk.profile.model.client.AssignVoucherResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Web service responsible for client functionalities like account or promotions maintenance
 */
public class ClientWebService extends BaseService<ClientApi> implements IClientWebService {

    /**
     * Holds the instance handed out by getInstance(). It is typed as the interface, so callers see
     * only IClientWebService.
     */
    private static IClientWebService instance;
    /**
     * The refresher is obtained once at construction. Every method starts from its
     * refreshIfNeeded(), so requests run after any needed session refresh.
     */
    private final ClientSessionRefresher refresher = ClientSessionRefresher.getInstance();

    /**
     * The constructor is private, so instances come only from getInstance(). The super call hands
     * the client Retrofit provider, the service configuration and the ClientApi type to
     * BaseService, and the api field used below is inherited from there.
     */
    private ClientWebService() {
        super(RxRetrofitProvider.getClientInstance(), ServiceConfig.getInstance(), ClientApi.class);
    }

    /**
     * Get an instance to web services implementation
     *
     * @return available web services
     */
    public static IClientWebService getInstance() {
        // The instance is created on the first call and returned unchanged on later calls.
        if (instance == null) {
            instance = new ClientWebService();
        }
        return instance;
    }

    @Override
    public Observable<ResponseBody> updateAccount(final UpdateAccountInformation payload) {
        // refreshIfNeeded() runs first, and the account manager it emits only gates the request.
        // Because api.updateAccount is called inside flatMap, the request is created only after
        // the refresh step emits. If that step emits more than once, flatMap makes one request per
        // emission.
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<ResponseBody>>() {

                    @Override
                    public ObservableSource<ResponseBody> apply(IClientAccountManager response)
                            throws Exception {
                        // The anonymous Function captures payload, which is why the parameter is
                        // final. The payload is sent as the request body unchanged.
                        return api.updateAccount(payload);
                    }

                });
    }

    @Override
    public Observable<GetAccountInformation> getAccount() {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<GetAccountInformation>>() {

                    @Override
                    public ObservableSource<GetAccountInformation> apply(IClientAccountManager response)
                            throws Exception {
                        // This uses the same gate as updateAccount: if the refresh step fails,
                        // this GET is never issued and the subscriber receives the refresh error
                        // instead.
                        return api.getAccount();
                    }
                });
    }

    @Override
    public Observable<List<AnalyticsMetrics>> getAnalytics() {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<List<AnalyticsMetrics>>>() {

                    @Override
                    public ObservableSource<List<AnalyticsMetrics>> apply(IClientAccountManager response)
                            throws Exception {
                        // Emits the metrics list exactly as Retrofit converts it, with no
                        // filtering here.
                        return api.getAnalytics();
                    }
                });
    }

    @Override
    public Observable<PromotionResponse> getPromotions(final boolean presentOnly) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<PromotionResponse>>() {

                    @Override
                    public ObservableSource<PromotionResponse> apply(IClientAccountManager response)
                            throws Exception {
                        // presentOnly is forwarded as the presentOnly query value, so false
                        // becomes presentOnly=false.
                        return api.getPromotions(presentOnly);
                    }
                });
    }

    @Override
    public Observable<PromotionResponse> getPromotions(final boolean presentOnly, final String status) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<PromotionResponse>>() {

                    @Override
                    public ObservableSource<PromotionResponse> apply(IClientAccountManager response)
                            throws Exception {
                        // status is forwarded as given. Retrofit omits a null query value, so a
                        // null status sends the same request as getPromotions(presentOnly).
                        return api.getPromotions(presentOnly, status);
                    }
                });
    }

    @Override
    public Observable<AssignVoucherResponse> getOrAssignVoucher(final String promotionUuid, final String clientUuid) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<AssignVoucherResponse>>() {
                    @Override
                    public ObservableSource<AssignVoucherResponse> apply(IClientAccountManager m) throws Exception {
                        // The payload is built inside apply, so a new one is created for each
                        // emission of the refresh step, at subscription time rather than when this
                        // method is called.
                        return api.getOrAssignVoucher(new AssignVoucherPayload(promotionUuid, clientUuid));
                    }
                });
    }

    @Override
    public Observable<AssignVoucherResponse> assignVoucherCode(final String codePoolUuid, final String sessionUuid) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<AssignVoucherResponse>>() {
                    @Override
                    public ObservableSource<AssignVoucherResponse> apply(IClientAccountManager m) throws Exception {
                        // codePoolUuid and sessionUuid fill the same two AssignVoucherPayload
                        // constructor positions that getOrAssignVoucher fills with promotionUuid
                        // and clientUuid. Only the endpoint path differs.
                        return api.assignVoucherCode(new AssignVoucherPayload(codePoolUuid, sessionUuid));
                    }
                });
    }

    @Override
    public Observable<VoucherCodesResponse> getAssignedVoucherCodes() {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<VoucherCodesResponse>>() {
                    @Override
                    public ObservableSource<VoucherCodesResponse> apply(IClientAccountManager m) throws Exception {
                        // Takes no arguments, so the request carries no body or query values of
                        // its own.
                        return api.getAssignedVoucherCodes();
                    }
                });
    }

    @Override
    public Observable<ResponseBody> activatePromotion(final String type, final String value) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<ResponseBody>>() {

                    @Override
                    public ObservableSource<ResponseBody> apply(IClientAccountManager response)
                            throws Exception {
                        // type and value go into ActivatePromotion in that order, and
                        // deactivatePromotion builds the same payload for a different path.
                        return api.activatePromotion(new ActivatePromotion(type, value));
                    }

                });
    }

    @Override
    public Observable<ResponseBody> deactivatePromotion(final String type, final String value) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<ResponseBody>>() {

                    @Override
                    public ObservableSource<ResponseBody> apply(IClientAccountManager response)
                            throws Exception {
                        // The payload has the same shape as in activatePromotion, so a type and
                        // value pair used to activate a promotion can be passed here unchanged.
                        return api.deactivatePromotion(new ActivatePromotion(type, value));
                    }

                });
    }

    @Override
    public Observable<ResponseBody> requestPhoneUpdate(final String phone, final String deviceId) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<ResponseBody>>() {

                    @Override
                    public ObservableSource<ResponseBody> apply(IClientAccountManager response)
                            throws Exception {
                        // phone and deviceId are passed through as given, including null; this
                        // class does not check either one.
                        return api.requestPhoneUpdate(new RequestPhoneUpdate(phone, deviceId));
                    }

                });
    }

    @Override
    public Observable<ResponseBody> confirmPhoneUpdate(final String phone, final String confirmationCode, final String deviceId) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<ResponseBody>>() {

                    @Override
                    public ObservableSource<ResponseBody> apply(IClientAccountManager response)
                            throws Exception {
                        // phone, confirmationCode and deviceId are packed into one
                        // ConfirmPhoneUpdate in argument order and sent as the body of the
                        // confirmation request.
                        return api.confirmPhoneUpdate(new ConfirmPhoneUpdate(phone, confirmationCode, deviceId));
                    }

                });
    }

    @Override
    public Observable<ResponseBody> changePassword(final String password, final String deviceId) {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<ResponseBody>>() {

                    @Override
                    public ObservableSource<ResponseBody> apply(IClientAccountManager response)
                            throws Exception {
                        // The new password goes only into the ChangePasswordPayload request body,
                        // never into the URL.
                        return api.changePassword(new ChangePasswordPayload(password, deviceId));
                    }

                });
    }

    @Override
    public Observable<ResponseBody> deleteAccount() {
        return refresher
                .refreshIfNeeded()
                .flatMap(new Function<IClientAccountManager, ObservableSource<ResponseBody>>() {

                    @Override
                    public ObservableSource<ResponseBody> apply(IClientAccountManager response)
                            throws Exception {
                        // The refresh step gates this call like every other call here, so a failed
                        // refresh means the DELETE is never sent.
                        return api.deleteAccount();
                    }

                });
    }

}
