/*
 * Retrofit endpoint declarations that POST a single custom event, a list of events as one batch,
 * or the application-started event. Each returns the raw response wrapped in an Observable.
 */
package com.ixlera.sdk.event.net.api;

import com.ixlera.sdk.event.Event;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackerApi {

    @POST("v4/events/custom")
    Observable<Response<ResponseBody>> send(@Body final Event event);

    @POST("v4/events/batch")
    Observable<Response<ResponseBody>> send(@Body final List<Event> list);

    @POST("v4/events/application-started")
    Observable<Response<ResponseBody>> sendAppEvent(@Body final Event appStartedEvent);
}
