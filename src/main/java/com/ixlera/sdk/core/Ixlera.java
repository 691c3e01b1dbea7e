/*
 * Holds the SDK's start-up and the values its modules read. init records the keys, app id, base
 * URL and flags in static fields. It then starts Client, Tracker, the application-started event
 * and Injector, in that order, and finally calls the optional listener. Modules read the stored
 * values through the static getters. The batching and timing getters read the shared Settings
 * object live on each call.
 */
package com.ixlera.sdk.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.client.CustomClientAuthConfig;
import com.ixlera.sdk.core.listeners.IxleraListener;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.service.appstart.ApplicationStartedHandler;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.UiStateNotifierProvider;
import com.ixlera.sdk.injector.Injector;

/**
 * The SDK's start and the settings every module reads. init stores each value before any module
 * singleton is first touched, since those singletons capture the values once.
 */
public abstract class Ixlera {

    /**
     * One shared instance. Its nested objects are final, but their fields are public and mutable.
     */
    public static final Settings settings = new Settings();

    /**
     * Non-null means init has run. The guard at the top of init tests this field.
     */
    private static Context applicationContext;
    private static String appId;
    private static String baseUrl;
    private static String clientApiKey;
    private static String businessApiKey;
    private static boolean debugMode;
    private static boolean clientRefresh;
    private static CustomClientAuthConfig customClientAuthConfig;

    /**
     * Initialization of the SDK: Client, Tracker and Injector are started in that order.
     * Profile keeps its own Profile.init.
     */
    public static void init(@NonNull Application application, @NonNull String clientApiKey,
                            @NonNull String businessApiKey, @NonNull String appId, @Nullable String baseUrl,
                            boolean debugMode, boolean clientRefresh,
                            @Nullable CustomClientAuthConfig customClientAuthConfig,
                            @NonNull OnRegisterForPushListener registerForPushListener,
                            @NonNull OnLocationUpdateListener locationUpdateListener,
                            boolean injectorAutomatic, @DrawableRes int notificationIcon,
                            @NonNull String notificationChannelName, @Nullable IxleraListener listener) {
        // applicationContext is set right after this check. If a later step of init throws, the
        // SDK still counts as started, and a retry hits this error.
        if (applicationContext != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        applicationContext = application.getApplicationContext();
        Ixlera.clientApiKey = clientApiKey;
        Ixlera.businessApiKey = businessApiKey;
        Ixlera.appId = appId;
        Ixlera.baseUrl = baseUrl == null || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Ixlera.debugMode = debugMode;
        Ixlera.clientRefresh = clientRefresh;
        Ixlera.customClientAuthConfig = customClientAuthConfig;
        // IxleraLh takes the debug flag before any module starts.
        IxleraLh.setUserDebugMode(debugMode);
        // Registered before the modules start, so activity lifecycle changes from this point reach
        // the Tracker's UI notifier.
        application.registerActivityLifecycleCallbacks(UiStateNotifierProvider.getNotifier());

        // Client starts first. The application-started event is queued with Tracker.send, so it
        // follows Tracker.init. Injector starts last.
        Client.init(application, registerForPushListener);
        Tracker.init();
        ApplicationStartedHandler.getInstance().onApplicationStarted();
        Injector.init(injectorAutomatic, locationUpdateListener, notificationIcon, notificationChannelName);

        // The listener is optional and runs synchronously, after every module's init has returned.
        if (listener != null) {
            listener.onInitializationCompleted();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getClientApiKey() {
        return clientApiKey;
    }

    public static String getBusinessApiKey() {
        return businessApiKey;
    }

    public static boolean getIxleraDebugMode() {
        return debugMode;
    }

    public static boolean getClientRefresh() {
        return clientRefresh;
    }

    @Nullable
    public static CustomClientAuthConfig getCustomClientAuthConfig() {
        return customClientAuthConfig;
    }

    /**
     * The three batching getters read settings on each call, so a value changed later is seen by
     * the next read.
     */
    public static int getMinBatchSize() {
        return settings.tracker.minBatchSize;
    }

    public static int getMaxBatchSize() {
        return settings.tracker.maxBatchSize;
    }

    public static int getAutoFlushTimeout() {
        return settings.tracker.autoFlushTimeout;
    }

    /**
     * Module settings; set them before init.
     */
    public static final class Settings {
        /**
         * Tracker here is the nested settings class, not the event Tracker the module uses.
         */
        public final Tracker tracker = new Tracker();
        public final InAppMessaging inAppMessaging = new InAppMessaging();

        public static final class Tracker {
            /**
             * Defaults: batches of 10 to 100 events, and a flush 5000 ms after the last event.
             */
            public int minBatchSize = 10;
            public int maxBatchSize = 100;
            /** Milliseconds after the last event before the queue is flushed. */
            public int autoFlushTimeout = 5000;
            public boolean isBackendTimeSyncRequired = false;
        }

        public static final class InAppMessaging {
            /** Milliseconds an in-app message may take to render. */
            public long renderingTimeout = 15000;
        }
    }
}
