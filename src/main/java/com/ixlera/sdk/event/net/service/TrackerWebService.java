/*
 * Sends tracker events through TrackerApi, gating every request on the profile session refresher.
 * Each send method chains refresher.refreshIfNeeded() with flatMap, so the Retrofit call is made
 * only after the refresher emits. The emitted account manager is ignored. If the refresh fails,
 * its error reaches the subscriber and no request is sent. The single instance is built on the
 * profile Retrofit provider and the shared ServiceConfig.
 */
package com.ixlera.sdk.event.net.service;

import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;
import com.ixlera.sdk.core.net.service.BaseService;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.net.api.TrackerApi;
import com.ixlera.sdk.profile.net.ProfileSessionRefresher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class TrackerWebService extends BaseService<TrackerApi> implements ITrackerWebService {

    /**
     * Created lazily by the first getInstance() call and then reused.
     */
    private static ITrackerWebService instance;
    private final ProfileSessionRefresher refresher = ProfileSessionRefresher.getInstance();

    private TrackerWebService() {
        super(RxRetrofitProvider.getProfileInstance(), ServiceConfig.getInstance(), TrackerApi.class);
    }

    public static ITrackerWebService getInstance() {
        if (instance == null) {
            instance = new TrackerWebService();
        }
        return instance;
    }

    @Override
    public Observable<Response<ResponseBody>> send(final Event event) {
        // The API call is created inside flatMap, so nothing is sent until refreshIfNeeded emits.
        // If it emits more than once, one request goes out per emission.
        return refresher.refreshIfNeeded()
                .flatMap(new Function<IAuthAccountManager, ObservableSource<? extends Response<ResponseBody>>>() {
                    @Override
                    public ObservableSource<? extends Response<ResponseBody>> apply(final IAuthAccountManager response) throws Exception {
                        return api.send(event);
                    }
                });
    }

    @Override
    public Observable<Response<ResponseBody>> send(final List<Event> eventsList) {
        return refresher.refreshIfNeeded()
                .flatMap(new Function<IAuthAccountManager, ObservableSource<? extends Response<ResponseBody>>>() {
                    @Override
                    public ObservableSource<? extends Response<ResponseBody>> apply(IAuthAccountManager response) throws Exception {
                        return api.send(eventsList);
                    }
                });
    }

    @Override
    public Observable<Response<ResponseBody>> sendAppEvent(final Event appStartedEvent) {
        return refresher.refreshIfNeeded()
                .flatMap(new Function<IAuthAccountManager, ObservableSource<? extends Response<ResponseBody>>>() {
                    @Override
                    public ObservableSource<? extends Response<ResponseBody>> apply(final IAuthAccountManager accountManager) throws Exception {
                        return api.sendAppEvent(appStartedEvent);
                    }
                });

    }

}
