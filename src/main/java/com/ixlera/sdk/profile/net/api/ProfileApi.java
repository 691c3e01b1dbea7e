/*
 * Retrofit declaration of the profile, voucher and promotion HTTP endpoints, each returning an
 * RxJava Observable. Retrofit builds each request from the relative path, substituting @Path
 * segments, appending @Query parameters and serializing @Body objects with the configured
 * converter. Endpoints typed with ResponseBody hand back the raw, unparsed body, while the others
 * are decoded into the named model classes.
 */
package com.ixlera.sdk.profile.net.api;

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

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL of the Retrofit
 * instance, keeping any path that base URL already has.
 */
public interface ProfileApi {

    // profile
    @GET("v4/clients/by-email/{email}")
    Observable<ClientProfile> getClient(@Path("email") String clientEmail);

    /**
     * With Retrofit's RxJava adapter, a non-2xx status arrives as an error on the Observable
     * rather than as a ResponseBody.
     */
    @POST("v4/clients")
    Observable<ResponseBody> createClient(@Body CreateClient clientPayload);

    @DELETE("v4/clients/{id}")
    Observable<ResponseBody> deleteClient(@Path("id") long clientId);

    /**
     * Updates go out as a POST to the same client id resource that deleteClient targets with
     * DELETE.
     */
    @POST("v4/clients/{id}")
    Observable<ResponseBody> updateClient(@Path("id") long clientId, @Body UpdateClient modifyPayload);

    // activation

    @POST("v4/clients/activation/request")
    Observable<ResponseBody> activateClient(@Body ActivateClient payload);

    /**
     * ProfileWebService fills the type segment from LoginType.getPath(), so each login type maps
     * to its own registration path. Retrofit URL-encodes the value.
     */
    @POST("v4/clients/registered/{type}")
    Observable<ResponseBody> registerClient(@Path("type") String type, @Body RegisterClient payload);

    /**
     * Takes the same body as registerClient but sends it to a fixed path instead of a
     * type-specific one.
     */
    @POST("v4/clients/registered/without-activation")
    Observable<ResponseBody> registerClientWithoutActivation(@Body RegisterClient payload);

    @POST("v4/clients/confirmation/by-phone")
    Observable<ResponseBody> confirmPhoneCode(@Body ConfirmPhoneRegistrationPayload payload);

    // passwords

    @POST("v4/clients/password-reset/request")
    Observable<ResponseBody> resetPassword(@Body PasswordResetRequest payload);

    @POST("v4/clients/password-reset/confirmation")
    Observable<ResponseBody> confirmResetPassword(@Body PasswordResetConfirmation payload);

    // push

    @POST("v4/clients/by-uuid/{uuid}/linked-devices")
    Observable<ResponseBody> registerForPush(@Path("uuid") String uuid, @Body RegisterForPushRequest payload);

    // vouchers

    @POST("v4/vouchers/item/get-or-assign-for-client")
    Observable<AssignVoucherResponse> getOrAssignVoucher(@Body AssignVoucherPayload assignVoucherPayload);

    /**
     * Reads assigned codes by the client UUID in the path, whereas the two assign calls pass pool
     * and client UUIDs in an AssignVoucherPayload body.
     */
    @GET("v4/vouchers/item/get-assigned-for-client/{clientUuid}")
    Observable<ProfileVoucherCodesResponse> getClientVoucherCodes(@Path("clientUuid") String clientUuid);

    /**
     * Takes the same payload and returns the same response type as getOrAssignVoucher, differing
     * only in the endpoint path.
     */
    @POST("v4/vouchers/item/assign-for-client")
    Observable<AssignVoucherResponse> assignVoucherCode(@Body AssignVoucherPayload assignVoucherPayload);

    // promotions

    @GET("v4/vouchers/promotion/list")
    Observable<ProfilePromotionResponse> getPromotions(@Query("limit") int limit);

    /**
     * Overloads getPromotions. The int version sends limit as a query to the list endpoint, while
     * this one puts a client key and value in the path to fetch promotions for one client.
     */
    @GET("v4/vouchers/promotion/get-for-client/{key}/{value}")
    Observable<ProfilePromotionResponse> getPromotions(@Path("key") String clientIdentificator, @Path("value") String clientValue);

    /**
     * Has the same key and value path shape as the overload above, but without the get-for-client
     * segment.
     */
    @GET("v4/vouchers/promotion/{key}/{value}")
    Observable<ProfilePromotionResponse> getPromotion(@Path("key") String clientIdentificator, @Path("value") String clientValue);

    /**
     * The redeem result is not decoded; success shows only as the Observable emitting rather than
     * failing.
     */
    @POST("v4/vouchers/promotion/redeem")
    Observable<ResponseBody> redeemPromotion(@Body RedeemPayload payload);
}
