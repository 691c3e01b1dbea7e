/*
 * Contract for the profile web service, used by callers instead of the raw Retrofit ProfileApi.
 * Its methods match the endpoints one for one, but some take higher-level arguments.
 * registerClient takes a LoginType rather than a path string, and the voucher assignment methods
 * take pool and client UUIDs rather than a ready-built payload. ProfileWebService implements it by
 * running each call after the session refresher, so the returned Observables emit only once a
 * token is in place.
 */
package com.ixlera.sdk.profile.net.service;

import com.ixlera.sdk.profile.LoginType;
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
import com.ixlera.sdk.profile.model.push.RegisterForPushRequest;
import com.ixlera.sdk.profile.net.api.RedeemPayload;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface IProfileWebService {

    // profile
    Observable<ClientProfile> getClient(String clientEmail);

    Observable<ResponseBody> createClient(CreateClient createClient);

    Observable<ResponseBody> deleteClient(long profileId);

    Observable<ResponseBody> updateClient(long profileId, UpdateClient updateClient);

    // activation

    Observable<ResponseBody> activateClient(ActivateClient activateClient);

    /**
     * The implementation turns type into the URL segment with LoginType.getPath().
     */
    Observable<ResponseBody> registerClient(RegisterClient registerClient, LoginType type);

    Observable<ResponseBody> registerClientWithoutActivation(RegisterClient registerClient);

    Observable<ResponseBody> confirmPhoneCode(ConfirmPhoneRegistrationPayload payload);

    // passwords

    Observable<ResponseBody> resetPassword(PasswordResetRequest passwordResetRequest);

    Observable<ResponseBody> confirmResetPassword(PasswordResetConfirmation passwordResetConfirmation);

    // push

    Observable<ResponseBody> registerForPush(String profileUuid, RegisterForPushRequest registerForPushRequest);

    // vouchers

    Observable<AssignVoucherResponse> getOrAssignVoucher(String poolUuid, String clientUuid);

    Observable<ProfileVoucherCodesResponse> getClientVoucherCodes(String clientUuid);

    /**
     * The implementation wraps the arguments into an AssignVoucherPayload, pool UUID first and
     * client UUID second, matching that payload's constructor order.
     */
    Observable<AssignVoucherResponse> assignVoucherCode(String poolUuid, String clientUuid);

    // promotions

    Observable<ProfilePromotionResponse> getPromotions(int limit);

    /**
     * Overloaded with getPromotions(int): the int caps a general list, while the strings select
     * one client's promotions.
     */
    Observable<ProfilePromotionResponse> getPromotions(String clientKey, String clientValue);

    Observable<ProfilePromotionResponse> getPromotion(String clientKey, String clientValue);

    /**
     * Unlike the voucher methods, this one takes its payload ready-built.
     */
    Observable<ResponseBody> redeemPromotion(RedeemPayload payload);
}
