package com.ixlera.sdk.core.net.service;

import com.ixlera.sdk.core.config.IServiceConfig;
import com.ixlera.sdk.core.net.provider.RetrofitProvider;

/**
 * Base class for Ixlera SDK web services
 *
 * @param <T> Api class file
 */
public class BaseService<T> {

    /**
     * Set once in the constructor; the subclasses shown call through it and never reassign it.
     */
    protected T api;

    protected BaseService(RetrofitProvider retrofitProvider, IServiceConfig serviceConfig, Class<T> apiClass) {
        // Each service builds its Retrofit from its own config, so services can point at different
        // base URLs.
        api = retrofitProvider.createNewRetrofitInstance(serviceConfig).create(apiClass);
    }

}
