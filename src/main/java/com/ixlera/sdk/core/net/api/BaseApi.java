/*
 * Holds a Retrofit-generated service of type T, built at construction from the shared
 * RetrofitProvider and the given config.
 */
package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.core.config.ApiConfig;
import com.ixlera.sdk.core.net.retrofit.RetrofitProvider;

public class BaseApi<T> {

    protected T api;

    protected BaseApi(ApiConfig config, Class<T> apiClass) {
        this.api = RetrofitProvider.getInstance().create(config).create(apiClass);
    }


}
