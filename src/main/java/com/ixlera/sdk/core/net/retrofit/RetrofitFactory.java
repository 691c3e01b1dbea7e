/*
 * Abstraction for building a Retrofit instance from an ApiConfig.
 */
package com.ixlera.sdk.core.net.retrofit;

import com.ixlera.sdk.core.config.ApiConfig;

import retrofit2.Retrofit;

public interface RetrofitFactory {

    Retrofit create(ApiConfig config);
}
