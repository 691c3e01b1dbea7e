/*
 * Adds a Mobile-Info header describing the Android build to every outgoing request.
 */
package com.ixlera.sdk.core.net.interceptor;

import android.os.Build;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceInfoInterceptor implements Interceptor {
    /**
     * Computed once per interceptor instance as seven semicolon-separated parts: platform, API
     * level, incremental build, release, model, manufacturer, then the SDK version string.
     */
    private final String mobileInfo = "android" + ";"
            + Build.VERSION.SDK_INT + ";"
            + Build.VERSION.INCREMENTAL + ";"
            + Build.VERSION.RELEASE + ";"
            + Build.MODEL + ";"
            + Build.MANUFACTURER + ";"
            + "4.11.3";

    private Request addMobileInfoHeader(Request request) {
        return request.newBuilder().header("Mobile-Info", mobileInfo).build();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(addMobileInfoHeader(chain.request()));
    }
}
