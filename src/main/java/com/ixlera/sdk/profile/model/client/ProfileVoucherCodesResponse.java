package com.ixlera.sdk.profile.model.client;

import com.ixlera.sdk.client.model.VoucherCodesResponse;

/**
 * The vouchers assigned to a client, as the business side reads them.
 */
public class ProfileVoucherCodesResponse extends VoucherCodesResponse {
}
