package com.ixlera.sdk.client.model;

import com.ixlera.sdk.profile.model.client.ManageClient;

/**
 * The signed-in client's personal information.
 */
public final class GetAccountInformation extends ManageClient {
}
