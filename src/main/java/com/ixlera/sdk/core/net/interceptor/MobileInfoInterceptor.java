/*
 * OkHttp interceptor that adds one Mobile-Info header describing the device and platform to every
 * request. The value is built once in the constructor from android.os.Build fields and reused for
 * every later request.
 */
package com.ixlera.sdk.core.net.interceptor;

import android.os.Build;
import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MobileInfoInterceptor implements Interceptor {

    private final String mobileInfo;

    public MobileInfoInterceptor() {
        // The fields are joined with semicolons in a fixed order: platform, SDK level, incremental
        // build, release, model, manufacturer, SDK version. For example:
        // android;28;<incremental>;9;<model>;<manufacturer>;3.2.11.
        final StringBuilder builder = new StringBuilder();
        builder.append("android");
        builder.append(";");
        builder.append(Build.VERSION.SDK_INT);
        builder.append(";");
        builder.append(Build.VERSION.INCREMENTAL);
        builder.append(";");
        builder.append(Build.VERSION.RELEASE);
        builder.append(";");
        builder.append(Build.MODEL);
        builder.append(";");
        builder.append(Build.MANUFACTURER);
        builder.append(";");
        builder.append("3.2.11");
        // Computed once per instance, because Build values do not change while the process runs.
        mobileInfo = builder.toString();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(buildRequest(request));
    }

    private Request buildRequest(Request request) {
        final Request.Builder requestBuilder = request.newBuilder();
        // header() replaces any Mobile-Info value already present on the request.
        requestBuilder.header(Header.MOBILE_INFO, mobileInfo);
        return requestBuilder.build();
    }

    private interface Header {
        String MOBILE_INFO = "Mobile-Info";
    }
}
