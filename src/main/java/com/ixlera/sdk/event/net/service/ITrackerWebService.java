/*
 * Sending contract for tracker events. It covers a single event, a batch list, and the
 * application-started event, each producing an Observable of the raw HTTP response.
 */
package com.ixlera.sdk.event.net.service;

import com.ixlera.sdk.event.Event;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface ITrackerWebService {

    Observable<Response<ResponseBody>> send(final Event event);

    Observable<Response<ResponseBody>> send(final List<Event> eventsList);

    Observable<Response<ResponseBody>> sendAppEvent(final Event appStartedEvent);

}
