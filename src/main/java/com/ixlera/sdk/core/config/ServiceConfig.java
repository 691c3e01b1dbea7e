/*
 * Singleton that supplies fixed settings for API calls: the base URL (Ixlera's configured URL, or
 * a built-in default), the API version, the date format, the timeouts and one shared Gson
 * instance. That Gson handles Date values through UtcDateTypeAdapter, uses Java field names
 * unchanged as JSON keys and pretty-prints its output.
 */
package com.ixlera.sdk.core.config;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;

import java.util.Date;

public class ServiceConfig implements IServiceConfig, Cloneable {

    private static IServiceConfig instance;

    /**
     * Built once per instance and shared by every caller of getGson, so its settings apply to all
     * serialization that uses it.
     */
    private final Gson gson = new GsonBuilder()
            .setDateFormat(getApiDateFormat())
            .registerTypeAdapter(Date.class, new UtcDateTypeAdapter())
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setPrettyPrinting()
            .create();

    protected ServiceConfig() {
    }

    public static IServiceConfig getInstance() {
        if (instance == null) {
            instance = new ServiceConfig();
        }
        return instance;
    }

    @Override
    public String getBaseURL() {
        String baseUrl = Ixlera.getBaseUrl();
        // The default applies only when no base URL is configured; an empty string is returned as
        // is.
        if (baseUrl == null) {
            baseUrl = "https://api.sdk.example/";
        }
        return baseUrl;
    }

    @Override
    public String getApiDateFormat() {
        // Three-digit milliseconds; the Z is a quoted literal, so no zone offset is read from or
        // written by the pattern itself.
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }

    @Override
    public String getApiVersion() {
        return "4.2";
    }

    @Override
    public int getReadTimeout() {
        return 0;
    }

    @Override
    public int getConnectTimeout() {
        return 0;
    }

    @Override
    public long getWriteTimeout() {
        return 0L;
    }

    @Override
    public Gson getGson() {
        return gson;
    }

}
