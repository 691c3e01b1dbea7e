/*
 * Runs the jobs queued by EventWorkScheduler. An add job decodes the event, stores it if storage
 * accepts it as unique, and may start a send; a flush job forces a send. Sending reads stored
 * events in batches of up to maxBatchSize and converts each event's time to server time. It then
 * posts the batch and deletes the events the server accepted or rejected by index, repeating until
 * storage is empty or a step stops it. An application-started event is always posted on its own.
 */
package com.ixlera.sdk.event.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.service.appstart.ApplicationStartedHandler;
import com.ixlera.sdk.core.service.time.TimeSyncHelper;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.core.utils.Lh;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.ApiErrorBody;
import com.ixlera.sdk.error.ApiErrorCause;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.net.service.ITrackerWebService;
import com.ixlera.sdk.event.net.service.TrackerWebService;
import com.ixlera.sdk.event.persistence.IEventsStorage;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;
import com.ixlera.sdk.event.persistence.sqllite.SQLiteStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * An event Worker class.
 *
 */
public class EventWorker extends Worker {

    private ITrackerWebService eventApi;
    private IEventsStorage eventStorage;
    /**
     * This is false when the SDK context was missing at construction. The other three fields then
     * stay null, which is why doWork checks this flag before doing anything else.
     */
    private final boolean initialized;
    private TimeSyncHelper timeSync;

    public EventWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        initialized = hasApplicationContext();
        if (initialized) {
            eventApi = TrackerWebService.getInstance();
            eventStorage = SQLiteStorage.getInstance();
            timeSync = TimeSyncHelper.getInstance();
        }
    }

    /**
     * A send is attempted only when addUniqueEvent returns true, so a duplicate event triggers
     * nothing. The send is not forced, so it still waits for minBatchSize.
     */
    private void enqueueEvent(@NonNull Event event) {
        Lh.d(this, "Event count = " + eventStorage.getEventCount());
        if (eventStorage.addUniqueEvent(event)) {
            sendQueuedEvents(false);
        }
    }

    /**
     * blockingFirst waits on this worker thread for the first emission and rethrows any error,
     * which sendQueuedEvents catches as a connection failure.
     */
    @WorkerThread
    private Response<ResponseBody> sendBatch(boolean isAppStartEventQueued, DbEvent appStartEvent, List<Event> batch) throws Exception {
        return isAppStartEventQueued
                ? eventApi.sendAppEvent(appStartEvent.getEvent()).blockingFirst()
                : eventApi.send(batch).blockingFirst();
    }

    @NonNull
    @Override
    public Result doWork() {
        // The job fails without touching storage, because the storage field is null.
        if (!initialized) {
            return Result.failure();
        }

        String action = getInputData().getString(EventWorkScheduler.WORKER_ACTION);
        String eventSerialized = getInputData().getString(EventWorkScheduler.EVENT_KEY);
        String className = getInputData().getString(EventWorkScheduler.EVENT_KEY_CLASS);

        if (EventWorkScheduler.ACTION_ADD_EVENT.equals(action)) {
            Event event;
            try {
                // The class name was written with getName, so Class.forName can resolve it. Any
                // decode error clears the whole stored queue, not just this event, and fails the
                // job.
                event = EventWorkScheduler.deserializeEvent(eventSerialized, Class.forName(className));
            } catch (Exception e) {
                e.printStackTrace();

                IxleraLh.logUserDebug("Removing events...");
                eventStorage.removeEvents();
                return Result.failure();
            }

            // Gson yields null for an empty JSON string. That case is skipped and the job still
            // reports success.
            if (event != null) {
                enqueueEvent(event);
            }
        } else if (EventWorkScheduler.ACTION_FLUSH.equals(action)) {
            sendQueuedEvents(true);
        }
        return Result.success();
    }

    @WorkerThread
    private void sendQueuedEvents(boolean force) {
        long eventQueueSize = eventStorage.getEventCount();
        IxleraLh.logUserDebug("Events queue size: " + eventQueueSize);

        // If backend time sync is required but not yet done, this run only calls sync and returns,
        // leaving every event stored until a later job triggers another send.
        if (!timeSync.isSynced() && Ixlera.settings.tracker.isBackendTimeSyncRequired) {
            timeSync.sync();
            return;
        }

        // A non-forced send waits for at least minBatchSize stored events. For example, with
        // minBatchSize 10 and 9 events stored, an add job only stores its event.
        if (!(force || eventQueueSize >= Ixlera.settings.tracker.minBatchSize)) {
            return;
        }
        IxleraLh.logUserDebug("Sending events started");

        // The count is read again after each pass. The loop relies on every pass either removing
        // events or returning, so that it does not repeat the same events forever.
        for (; eventQueueSize > 0; eventQueueSize = eventStorage.getEventCount()) {
            List<DbEvent> queuedEvents = eventStorage.getEvents(Ixlera.settings.tracker.maxBatchSize);
            List<Event> batch = new ArrayList<>(queuedEvents.size());
            DbEvent appStartEvent = null;
            for (DbEvent queuedEvent : queuedEvents) {
                Event event = queuedEvent.getEvent();
                Date startTime = event.getEventTime();
                // The scan stops at the first app-start event, and only that event is posted in
                // this pass. Events collected before it stay in storage for the next pass.
                event.setEventTime(timeSync.toServerTime(startTime));
                // The application-started event is always sent on its own
                if (event.getAction() != null && event.getAction().equals("client.applicationStarted")) {
                    appStartEvent = queuedEvent;
                    break;
                } else {
                    batch.add(event);
                }
            }
            boolean isAppStartEventQueued = appStartEvent != null;
            Response<ResponseBody> response;
            try {
                response = sendBatch(isAppStartEventQueued, appStartEvent, batch);
            } catch (Exception e) {
                e.printStackTrace();

                Lh.e(this, "Failed to send events: " + e.getMessage());
                IxleraLh.logUserError("Sending events failed due to connection error");
                return;
            }

            if (response.isSuccessful()) {
                onBatchSent(isAppStartEventQueued, appStartEvent, queuedEvents);
            } else if (!handleSendError(response, isAppStartEventQueued ? Collections.singletonList(appStartEvent) : queuedEvents)) {
                return;
            }
        }
        IxleraLh.logUserDebug("Sending events finished");
    }

    @WorkerThread
    private void onBatchSent(boolean isAppStartEventQueued, DbEvent appStartEvent, List<DbEvent> queuedEvents) {
        if (isAppStartEventQueued) {
            eventStorage.removeEvent(appStartEvent);
            ApplicationStartedHandler.getInstance().onApplicationStartedSent();
        } else {
            eventStorage.removeEvents(queuedEvents);
        }
        IxleraLh.logUserDebug("Sending events succeed");
    }

    @WorkerThread
    private boolean handleSendError(Response<ResponseBody> response, List<DbEvent> queuedEvents) {
        Lh.e(this, "Failed to send events. Server error: " + response.code());

        ApiError apiError = new ApiError(response);
        switch (apiError.getHttpErrorCategory()) {
            case BAD_REQUEST:
                ApiErrorBody apiErrorBody = apiError.getErrorBody();
                try {
                    List<ApiErrorCause> apiErrorCauseList = apiErrorBody.getErrorCauses();
                    // With no causes listed, all the events sent are dropped and the loop
                    // continues.
                    if (apiErrorCauseList.isEmpty()) {
                        eventStorage.removeEvents(queuedEvents);
                    }
                    for (ApiErrorCause apiErrorCause : apiErrorCauseList) {
                        final String field = apiErrorCause.getField();
                        if (field != null) {
                            // Field looks like "list[<index>]" and points at the rejected event
                            Matcher m = Pattern.compile("\\blist\\b\\[\\d+]").matcher(field);
                            if (m.find()) {
                                // An index beyond queuedEvents throws and is caught below, which
                                // returns false. Events removed for earlier causes stay removed.
                                final int badEventIndex = Integer.parseInt(m.group().substring(5, m.group().length() - 1));
                                IxleraLh.logUserError("Sending event:\n" + queuedEvents.get(badEventIndex).getEvent() + "\nfailed with message: " + apiErrorCause.getMessage());
                                eventStorage.removeEvent(queuedEvents.get(badEventIndex));
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                    IxleraLh.logUserError("Sending events failed");
                    return true;
                } catch (Exception e) {
                    Lh.d(this,e.toString());

                    if (apiErrorBody != null) {
                        IxleraLh.logUserError(apiErrorBody.toString());
                    }
                    return false;
                }
            case UNAUTHORIZED:
                IxleraLh.logUserError("Sending events failed due to invalid Api Key");
                return false;
            default:
                return false;
        }
    }

    /**
     * A NullPointerException from Ixlera.getApplicationContext is treated like a null context, so
     * a missing SDK context makes the constructor set initialized to false instead of throwing.
     */
    private boolean hasApplicationContext() {
        boolean hasApplicationContext = false;
        try {
            hasApplicationContext = (Ixlera.getApplicationContext() != null);
        } catch (NullPointerException  ignore) {}
        return hasApplicationContext;
    }
}
