package com.ixlera.example;

import android.app.Application;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.OnInjectorListener;

/**
 * An app that uses the SDK: it hands in its listeners and starts the SDK against the server that
 * the system property example.baseUrl names (the stand-in server on port 8080 by default).
 */
public class ExampleApplication extends Application
        implements OnRegisterForPushListener, OnLocationUpdateListener, OnInjectorListener {

    @Override
    public void onCreate() {
        super.onCreate();
        // The app initialises WorkManager, which the SDK's event worker runs on. WorkManager.initialize
        // reads androidx.work's own resources, which Debian's aapt can't build here, so the same
        // initialisation is made without them.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), false));
        Ixlera.init(this, "client-key-1", "business-key-1", "app-1",
                System.getProperty("example.baseUrl", "http://127.0.0.1:8080/"), false, false, null,
                this, this, false, android.R.drawable.ic_dialog_info, "Offers",
                () -> System.out.println("SDK started"));
    }

    @Override
    public void onRegisterForPushRequired() {
        System.out.println("Push registration required");
    }

    @Override
    public void onLocationUpdateRequired() {
        System.out.println("Location update required");
    }

    @Override
    public boolean onDeepLink(InjectorSource source, String deepLink) {
        Log.i("Example", "Deep link from " + source + ": " + deepLink);
        return true;
    }

    @Override
    public boolean onOpenUrl(InjectorSource source, String url) {
        Log.i("Example", "URL from " + source + ": " + url);
        return true;
    }
}
