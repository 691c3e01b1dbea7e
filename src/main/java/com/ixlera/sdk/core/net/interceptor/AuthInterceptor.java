/*
 * OkHttp interceptor that adds auth and client headers to every request and reacts to the reply. A
 * 401 or 410 status clears the stored session and ends it with CLIENT_REJECTED, and a 410 also
 * stores a freshly generated id. The response is returned in every case, so callers still see the
 * error status.
 */
package com.ixlera.sdk.core.net.interceptor;

import androidx.annotation.NonNull;

import com.ixlera.sdk.client.storage.ClientStorage;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.manager.identity.IdGenerator;
import com.ixlera.sdk.core.manager.session.SessionEventDispatcher;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.core.utils.AppInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    /**
     * Static, so it is built when the class loads and needs Ixlera's application context to be
     * available by then; the same string is sent on every request.
     */
    private static final String userAgent = "Ixlera Android SDK 4.11.3 " + AppInfo.describe(Ixlera.getApplicationContext());

    private final ClientStorage sessionManager;
    private final String apiVersion;
    private final String applicationId;

    public AuthInterceptor(ClientStorage sessionManager, String apiVersion, String applicationId) {
        this.sessionManager = sessionManager;
        this.apiVersion = apiVersion;
        this.applicationId = applicationId;
    }

    private void handleRejectedSession() {
        SessionEventDispatcher.getInstance().endSession(ClientSessionEndReason.CLIENT_REJECTED);
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Headers are added before proceeding, so the status checked below is the server's answer
        // to a request that carried the current token.
        final Response response = chain.proceed(addHeaders(chain.request()));
        if (response != null && response.code() == 401) {
            sessionManager.clearSession();
            handleRejectedSession();
        }
        if (response != null && response.code() == 410) {
            sessionManager.clearSession();
            handleRejectedSession();

            // 410: after ending the session, store a newly generated id
            String generatedId = IdGenerator.generate();
            sessionManager.updateId(generatedId);
        }
        return response;
    }

    private Request addHeaders(Request request) throws UnsupportedEncodingException {
        Request.Builder builder = request.newBuilder();
        // Authorization is added only when a Token exists and its raw JWT is non-null; otherwise
        // the request goes out without it.
        Token t = sessionManager.getToken();
        if(t!=null){
            String token = t.getRawJwt();
            if (token != null) {
                builder.header("Authorization", "Bearer " + token);
            }
        }


        // header() replaces any existing value of the same name, so these six override headers set
        // earlier; Application-Id is URL-encoded, e.g. an id "my app" is sent as "my+app".
        return builder.header("Api-Version", apiVersion)
                .header("Application-Id", URLEncoder.encode(applicationId, "UTF-8"))
                .header("User-Agent", userAgent)
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("Connection", "close")
                .build();

    }
}
