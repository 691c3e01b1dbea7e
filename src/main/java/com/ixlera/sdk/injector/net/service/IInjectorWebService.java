/*
 * Contract for fetching the walkthrough, banner list and push list as RxJava Observables; callers
 * pass no client identifier, so an implementation resolves it itself.
 */
package com.ixlera.sdk.injector.net.service;

import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.banner.IxleraBannerResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import io.reactivex.Observable;

import java.util.List;

public interface IInjectorWebService
{
    Observable<WalkthroughResponse> getWalkthrough();

    Observable<List<IxleraBannerResponse>> getBanners();

    Observable<List<IxleraPushResponse>> getPushes();
}
