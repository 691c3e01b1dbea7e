/*
 * Settings a network service reads: base URL, date format, API version, timeouts and Gson.
 */
package com.ixlera.sdk.core.config;

import com.google.gson.Gson;

public interface IServiceConfig {

    String getBaseURL();

    String getApiDateFormat();

    String getApiVersion();

    int getReadTimeout();

    int getConnectTimeout();

    long getWriteTimeout();

    Gson getGson();
}
