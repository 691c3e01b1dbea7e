/*
 * Adds a ClientSessionApi singleton, fetched once at construction, beside the typed service that
 * BaseApi builds.
 */
package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.client.api.ClientSessionApi;
import com.ixlera.sdk.core.config.ApiConfig;

public class RefreshableApi<T> extends BaseApi<T> {

    protected final ClientSessionApi refresher;


    protected RefreshableApi(ApiConfig config, Class<T> apiClass) {
        super(config, apiClass);
        this.refresher = ClientSessionApi.getInstance();
    }

}
