/*
 * Declares the HTTP GET endpoints that Retrofit turns into RxJava streams for walkthrough, banner
 * and push campaign data, each addressed by a client UUID in the path.
 */
package com.ixlera.sdk.injector.net.api;

import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.banner.IxleraBannerResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface InjectorApi
{

    @GET("campaign-backend/campaign/get-walkthrough/{uuid}")
    Observable<WalkthroughResponse> getWalkthrough(@Path("uuid") String clientUUID);

    /**
     * Banners and pushes use a path segment fixed to ANDROID, and the walkthrough endpoint has
     * none.
     */
    @GET("campaign-backend/campaign/ANDROID/get-banners/{uuid}")
    Observable<List<IxleraBannerResponse>> getBanners(@Path("uuid") String clientUUID);

    @GET("campaign-backend/campaign/ANDROID/get-pushes/{uuid}")
    Observable<List<IxleraPushResponse>> getPushes(@Path("uuid") String clientUUID);
}
