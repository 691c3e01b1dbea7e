/*
 * Retrofit declaration of a single GET that returns the server time as an Observable of
 * ServerTimeResponse.
 */
package com.ixlera.sdk.core.net.auth;

import io.reactivex.Observable;

import com.ixlera.sdk.core.net.auth.response.ServerTimeResponse;

import retrofit2.http.GET;

public interface TimeApi {

    @GET("v4/server/time")
    Observable<ServerTimeResponse> getServerTime();
}
