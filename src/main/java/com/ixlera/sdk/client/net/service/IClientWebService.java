package com.ixlera.sdk.client.net.service;

import com.ixlera.sdk.client.model.AnalyticsMetrics;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.PromotionResponse;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.VoucherCodesResponse;
import com.ixlera.sdk.profile.model.client.AssignVoucherResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Web service responsible for client functionalities like account or promotions maintenance
 */
public interface IClientWebService {

    /**
     * Update personal information of current client account
     *
     * @param customFields custom fields
     * @return result of the operating with client's details or an error in failure case
     */
    Observable<ResponseBody> updateAccount(UpdateAccountInformation customFields);

    /**
     * Get personal information of current client account
     *
     * @return result of the operating with client's details or an error in failure case
     */
    Observable<GetAccountInformation> getAccount();

    /**
     * Get all analytics information of current client account
     *
     * @return list of API detailed analytics or an error in failure case
     */
    Observable<List<AnalyticsMetrics>> getAnalytics();

    /**
     * Get client's promotion data
     *
     * @param presentOnly presentOnly option
     * @return result of the operating with client's details or an error in failure case
     */
    Observable<PromotionResponse> getPromotions(boolean presentOnly);

    /**
     * Get client's promotion data
     *
     * @param presentOnly presentOnly option
     * @param status      promotion code status
     * @return result of the operating with client's details or an error in failure case
     */
    Observable<PromotionResponse> getPromotions(boolean presentOnly, String status);

    /**
     * Get promotion codes for client
     *
     * @param promotionUuid The UUID of promotion campaign from which voucher code should be returned.
     * @param clientUuid    The UUID of client who should be assigned to the voucher code.
     * @return assigned promotion codes
     */
    Observable<AssignVoucherResponse> getOrAssignVoucher(final String promotionUuid, final String clientUuid);

    /**
     * Assign promotion code to client
     *
     * @param codePoolUuid The UUID of promotion campaign from which voucher code should be returned.
     * @param sessionUuid  The UUID of client who should be assigned to the voucher code.
     * @return assigned promotion codes
     */
    Observable<AssignVoucherResponse> assignVoucherCode(final String codePoolUuid, final String sessionUuid);

    /**
     * Get assigned promotion codes for client
     *
     * @return assigned promotion codes
     */
    Observable<VoucherCodesResponse> getAssignedVoucherCodes();

    /**
     * Activate promotion
     *
     * @param type  promotion identifier type
     * @param value promotion identifier value
     * @return response or an error in failure case
     */
    Observable<ResponseBody> activatePromotion(final String type, final String value);

    /**
     * Deactivate promotion
     *
     * @param type  promotion identifier type
     * @param value promotion identifier value
     * @return response or an error in failure case
     */
    Observable<ResponseBody> deactivatePromotion(final String type, final String value);

    /**
     * Request for phone update
     *
     * @param phone    new phone number
     * @param deviceId optional parameter to point sent device
     * @return response or an error in failure case
     */
    Observable<ResponseBody> requestPhoneUpdate(String phone, String deviceId);

    /**
     * Confirm phone update
     *
     * @param phone            new phone number
     * @param confirmationCode confirmation code
     * @param deviceId         optional parameter to point sent device
     * @return response or an error in failure case
     */
    Observable<ResponseBody> confirmPhoneUpdate(String phone, String confirmationCode, String deviceId);

    /**
     * Change password
     *
     * @param newPassword new password
     * @param deviceId    optional parameter to point sent device
     * @return response or an error in failure case
     */
    Observable<ResponseBody> changePassword(String newPassword, String deviceId);

    /**
     * Delete client's account
     *
     * @return response or an error in failure case
     */
    Observable<ResponseBody> deleteAccount();

}
