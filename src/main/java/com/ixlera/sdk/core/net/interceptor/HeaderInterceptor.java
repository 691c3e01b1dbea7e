/*
 * OkHttp interceptor that adds API version, application id, user agent and JSON content headers to
 * every request. It also adds a Bearer Authorization header when the account manager holds a token
 * with a raw JWT. The token is read fresh for each request, so a token saved or cleared between
 * calls takes effect on the next one. A 401 reply clears the stored token, so later requests go
 * out without Authorization.
 */
package com.ixlera.sdk.core.net.interceptor;

import android.support.annotation.NonNull;

import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Sent as the User-Agent header, replacing the default that OkHttp would otherwise set.
     */
    private static final String USER_AGENT = "Ixlera Android SDK 3.2.11";

    private final IAuthAccountManager accountManager;
    private final String apiVersion;
    private final String applicationId;

    public HeaderInterceptor(IAuthAccountManager accountManager, String apiVersion, String appId) {
        this.accountManager = accountManager;
        this.apiVersion = apiVersion;
        this.applicationId = appId;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Headers are attached before proceeding, so interceptors further down the chain and the
        // server see them.
        Response response = chain.proceed(buildRequest(request));

        // The 401 response is still returned to the caller unchanged. Clearing the token is only a
        // side effect.
        if (response != null && response.code() == 401) {
            accountManager.clearToken();
        }

        return response;
    }

    private Request buildRequest(Request request) throws UnsupportedEncodingException {
        final Request.Builder requestBuilder = request.newBuilder();
        Token token = accountManager.getToken();
        if (token != null) {
            String authToken = token.getRawJwt();
            // A token without a raw JWT is skipped, so no empty Bearer value is sent.
            if(authToken != null) {
                requestBuilder.header(Header.ACCESS_TOKEN, "Bearer " + authToken);
            }
        }
        // header() replaces any existing value with the same name, so these values override
        // headers already on the request.
        return requestBuilder.header(Header.API_VERSION, apiVersion)
                .header(Header.APP_ID, URLEncoder.encode(applicationId, "UTF-8"))
                .header(Header.USER_AGENT, USER_AGENT)
                .header(Header.ACCEPT, "application/json")
                .header(Header.CONTENT_TYPE, "application/json")
                .build();
    }

    private interface Header {
        String API_VERSION = "Api-Version";
        String APP_ID = "Application-Id";
        String ACCESS_TOKEN = "Authorization";
        String CONTENT_TYPE = "Content-Type";
        String ACCEPT = "Accept";
        String USER_AGENT = "User-Agent";
    }
}
