/*
 * Lazily created singleton that fetches campaign data through the Retrofit InjectorApi held by
 * BaseService. Each fetch first subscribes to the profile session refresher, and only after it
 * emits is the HTTP request issued, so requests follow any needed session refresh. The client UUID
 * is read from Client at the moment of each request rather than kept here.
 */
package com.ixlera.sdk.injector.net.service;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;
import com.ixlera.sdk.core.net.service.BaseService;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.injector.net.api.InjectorApi;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.banner.IxleraBannerResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;
import com.ixlera.sdk.profile.net.ProfileSessionRefresher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class InjectorWebService extends BaseService<InjectorApi> implements IInjectorWebService
{
    private final ProfileSessionRefresher refresher;
    private static IInjectorWebService instance;

    private InjectorWebService() {
        // Builds the api from the profile Retrofit provider and ServiceConfig; BaseService exposes
        // it as the api field used by the fetch methods.
        super(RxRetrofitProvider.getProfileInstance(), ServiceConfig.getInstance(), InjectorApi.class);
        this.refresher = ProfileSessionRefresher.getInstance();
    }

    public static IInjectorWebService getInstance() {
        if (instance == null) {
            instance = new InjectorWebService();
        }
        return instance;
    }

    @Override
    public Observable<WalkthroughResponse> getWalkthrough() {
        // flatMap defers the request until the refresher emits. If the refresher errors, no
        // request is made and the error reaches the subscriber; if it emits more than once, one
        // request is made per emission.
        return refresher.refreshIfNeeded()
                .flatMap(new Function<IAuthAccountManager, ObservableSource<? extends WalkthroughResponse>>()
                {
                    @Override
                    public ObservableSource<? extends WalkthroughResponse> apply(IAuthAccountManager accountManager) throws Exception {
                        // The emitted account manager is not used; the UUID is read only here,
                        // after any refresh has finished.
                        return api.getWalkthrough(Client.getUuid());
                    }
                });
    }

    @Override
    public Observable<List<IxleraBannerResponse>> getBanners() {
        // Same refresh-then-request chain as getWalkthrough, returning the banner list.
        return refresher.refreshIfNeeded()
                .flatMap(new Function<IAuthAccountManager, ObservableSource<? extends List<IxleraBannerResponse>>>()
                {
                    @Override
                    public ObservableSource<? extends List<IxleraBannerResponse>> apply(IAuthAccountManager accountManager) throws Exception {
                        return api.getBanners(Client.getUuid());
                    }
                });
    }

    @Override
    public Observable<List<IxleraPushResponse>> getPushes() {
        // Same refresh-then-request chain as getWalkthrough, returning the push list.
        return refresher.refreshIfNeeded()
                .flatMap(new Function<IAuthAccountManager, ObservableSource<? extends List<IxleraPushResponse>>>()
                {
                    @Override
                    public ObservableSource<? extends List<IxleraPushResponse>> apply(IAuthAccountManager accountManager) throws Exception {
                        return api.getPushes(Client.getUuid());
                    }
                });
    }
}
