/*
 * Turns SDK events into WorkManager jobs for EventWorker. Each event is serialized to JSON with
 * the shared Gson instance and packed into the job's input Data, along with an action name and the
 * event's class name. Add jobs and flush jobs join one unique work chain with APPEND, so they run
 * in the order they were enqueued. The static serialize and deserialize pair and the key constants
 * form the contract that EventWorker reads back.
 */
package com.ixlera.sdk.event.worker;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.event.Event;

import java.lang.reflect.Type;

/**
 * An event Worker scheduler manages the work traffic between EventWorker and the application.  It is responsible for scheduling the event flushing action and storing the incoming events on WorkManager queue.
 *
 */
public class EventWorkScheduler {

    /**
     * These keys and action values are read by EventWorker from the job's input Data, so renaming
     * one here without changing the worker breaks decoding.
     */
    static final String WORKER_ACTION = "EVENT_WORKER_ACTION";
    static final String ACTION_ADD_EVENT = "add_event";
    static final String ACTION_FLUSH = "flush";
    static final String EVENT_KEY = "EVENT_KEY";
    static final String EVENT_KEY_CLASS = "EVENT_KEY_CLASS";
    private final WorkManager workManager;

    /**
     * The Ixlera application context must already be available when the scheduler is constructed.
     */
    public EventWorkScheduler() {
        workManager = WorkManager.getInstance(Ixlera.getApplicationContext());
    }

    public static String serializeEvent(Event event) {
        return ServiceConfig.getInstance().getGson().toJson(event);
    }

    /**
     * Gson builds an instance of the class that is passed in, so this must be the concrete
     * subclass that was serialized, not Event. The cast to Type selects the Type overload for the
     * raw Class.
     */
    public static Event deserializeEvent(String serializedEvent, Class eventClass) {
        return (Event) ServiceConfig.getInstance().getGson().fromJson(serializedEvent, (Type) eventClass);
    }

    /**
     * The job may run without a network. The worker stores the event and sends only when its own
     * batch and time-sync conditions allow.
     */
    public void enqueueEvent(Event event) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(EventWorker.class)
                .setConstraints(constraints)
                .setInputData(buildInputData(event, ACTION_ADD_EVENT));

        // Using the shared name "enqueueEvents" with APPEND chains this job behind any pending add
        // or flush job. Under APPEND, WorkManager also fails the appended work if an earlier job
        // in the chain fails.
        workManager.enqueueUniqueWork("enqueueEvents", ExistingWorkPolicy.APPEND, request.build());
    }

    public void flushEvents() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build();
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(EventWorker.class)
                .setConstraints(constraints)
                .setInputData(buildInputData(null, ACTION_FLUSH));

        // A flush shares the add chain, so it runs only after every event enqueued before it has
        // been stored.
        workManager.enqueueUniqueWork("enqueueEvents", ExistingWorkPolicy.APPEND, request.build());
    }

    /**
     * The action is always set. The event and class keys are added only for a non-null event, so a
     * flush job's Data carries just the action.
     */
    private Data buildInputData(Event event, String action) {
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString(WORKER_ACTION, action);

        if (event != null) {
            String eventSerialized = serializeEvent(event);
            dataBuilder.putString(EVENT_KEY, eventSerialized);
            // EventWorker reads this back with Class.forName, which takes the binary name.
            String className = event.getClass().getName();
            dataBuilder.putString(EVENT_KEY_CLASS, className);
        }
        return dataBuilder.build();
    }
}
