/*
 * Prepares each event before it is queued: it attaches client data from the account manager and
 * the current time, then shows any stored banner whose trigger equals the event label. The event
 * is then handed to the EventWorkScheduler. A main-looper Handler and one reusable Runnable act as
 * a debounce timer: each sendEvent restarts the countdown, and flush cancels it before flushing at
 * once.
 */
package com.ixlera.sdk.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.config.EventSDKConfig;
import com.ixlera.sdk.event.model.EventClient;
import com.ixlera.sdk.event.worker.EventWorkScheduler;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.persistence.IInjectorAccountManager;
import com.ixlera.sdk.injector.persistence.InjectorAccountManager;

import java.util.Date;
import java.util.List;

/**
 * Stamps each event with client data and time, shows banners triggered by its label, queues it to
 * EventWorkScheduler and schedules a debounced flush.
 */
class EventSDK {

    private final Context appContext = Ixlera.getApplicationContext();

    private final IClientAccountManager accountManager = ClientAccountManager.getInstance();
    private final IInjectorAccountManager injectorAccountManager = InjectorAccountManager.getInstance();
    private final EventWorkScheduler eventWorkScheduler = new EventWorkScheduler();

    /**
     * Bound to the main looper, so delayedFlush, and with it the timed flush, runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once, when the object is built, so later config changes do not affect this instance.
     */
    private final int autoFlushTimeoutMs = EventSDKConfig.getInstance().getAutoFlushTimeoutMs();

    /**
     * One Runnable instance is kept so that removeCallbacks can find and cancel the pending post.
     */
    private final Runnable delayedFlush = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    void setCustomIdentifier(String customIdentifier) {
        accountManager.setCustomIdentifier(customIdentifier);
    }

    void setCustomEmail(String customEmail) {
        accountManager.setCustomEmail(customEmail);
    }

    void sendEvent(Event event) {
        EventClient client = EventClient.from(accountManager.getUuid());
        event.setClientParams(client.toHashMap());
        event.setEventTime(new Date());
        event.addSource();

        if (accountManager.hasCustomIdentifier()) {
            event.addCustomIdentifier(accountManager.getCustomIdentifier());
        }

        if (accountManager.hasCustomEmail()) {
            event.addCustomEmail(accountManager.getCustomEmail());
        }

        // Entries that are null or have no trigger are skipped. Every banner whose trigger matches
        // is shown, so several banners can appear for one event, and all of them appear before the
        // event is queued.
        List<TemplateBanner> ixleraBanners = injectorAccountManager.getIxleraBanners();
        for (TemplateBanner ixleraBanner : ixleraBanners) {

            if (ixleraBanner == null) {
                continue;
            }

            String trigger = ixleraBanner.getTrigger();

            if (trigger == null) {
                continue;
            }

            if (trigger.equals(event.getLabel())) {
                Injector.showBanner(ixleraBanner, true);
            }
        }

        eventWorkScheduler.enqueueEvent(event);
        // Removing before posting makes this a debounce. With a 5000 ms timeout, events at 0 ms
        // and 3000 ms lead to a single flush at 8000 ms.
        handler.removeCallbacks(delayedFlush);
        handler.postDelayed(delayedFlush, autoFlushTimeoutMs);
    }


    void flush() {
        // Cancels the pending timer so that an explicit flush is not followed by a redundant timed
        // one.
        handler.removeCallbacks(delayedFlush);
        eventWorkScheduler.flushEvents();
    }
}
