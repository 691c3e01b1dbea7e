/*
 * Declares the client account, analytics, promotion and voucher HTTP endpoints as a Retrofit
 * interface whose methods each return an RxJava Observable. A Retrofit instance builds the
 * implementation, and no request is sent until one of these Observables is subscribed to.
 */
package com.ixlera.sdk.client.net.api;

import com.ixlera.sdk.client.model.ActivatePromotion;
import com.ixlera.sdk.client.model.AnalyticsMetrics;
import com.ixlera.sdk.client.model.ChangePasswordPayload;
import com.ixlera.sdk.client.model.ConfirmPhoneUpdate;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.PromotionResponse;
import com.ixlera.sdk.client.model.RequestPhoneUpdate;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.VoucherCodesResponse;
import com.ixlera.sdk.profile.model.client.AssignVoucherPayload;
import com.ixlera.sdk.profile.model.client.AssignVoucherResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API definition that provides methods to manage client account
 */
public interface ClientApi {

    /**
     * Uses the same path as getAccount, but POST writes the payload while GET reads it. The raw
     * ResponseBody is returned unconverted, so a caller that only needs success can ignore its
     * content.
     */
    @POST("v4/my-account/personal-information")
    Observable<ResponseBody> updateAccount(@Body UpdateAccountInformation payload);

    @GET("v4/my-account/personal-information")
    Observable<GetAccountInformation> getAccount();

    @GET("analytics-backend/analytics/clients/metrics/calculate/profile-usage")
    Observable<List<AnalyticsMetrics>> getAnalytics();

    /**
     * presentOnly is sent as a query string value, for example presentOnly=true.
     */
    @GET("v4/vouchers/promotion/get-for-client")
    Observable<PromotionResponse> getPromotions(@Query("presentOnly") boolean presentOnly);

    /**
     * This overload hits the same path and adds a status query parameter. Retrofit leaves out a
     * query parameter whose value is null, so a null status yields the same request as the
     * one-argument form.
     */
    @GET("v4/vouchers/promotion/get-for-client")
    Observable<PromotionResponse> getPromotions(@Query("presentOnly") boolean presentOnly,
                                                @Query("status") String status);

    @POST("v4/vouchers/item/get-or-assign")
    Observable<AssignVoucherResponse> getOrAssignVoucher(@Body AssignVoucherPayload payload);

    @POST("v4/vouchers/item/assign")
    Observable<AssignVoucherResponse> assignVoucherCode(@Body AssignVoucherPayload payload);

    @GET("v4/vouchers/item/get-assigned")
    Observable<VoucherCodesResponse> getAssignedVoucherCodes();

    /**
     * Activate and deactivate share the ActivatePromotion payload type and differ only by path.
     */
    @POST("v4/vouchers/promotion/activate")
    Observable<ResponseBody> activatePromotion(@Body ActivatePromotion payload);

    @POST("v4/vouchers/promotion/deactivate")
    Observable<ResponseBody> deactivatePromotion(@Body ActivatePromotion payload);

    @POST("v4/my-account/phone-update/request")
    Observable<ResponseBody> requestPhoneUpdate(@Body RequestPhoneUpdate payload);

    @POST("v4/my-account/phone-update/confirmation")
    Observable<ResponseBody> confirmPhoneUpdate(@Body ConfirmPhoneUpdate payload);

    @POST("v4/my-account/change-password")
    Observable<ResponseBody> changePassword(@Body ChangePasswordPayload payload);

    @DELETE("v4/my-account")
    Observable<ResponseBody> deleteAccount();

}
