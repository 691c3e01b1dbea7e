package com.ixlera.sdk;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;


import com.ixlera.sdk.client.CustomClientAuthConfig;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.IxleraListener;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.stub.StandInServer;

import io.reactivex.Observable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Robolectric keeps the SDK's classes loaded from one test to the next: reset() drops the
 * singletons and facade fields, so that each test starts the SDK anew on its own Application.
 */
public final class SdkTestSupport {

    public static final AtomicInteger pushRegistrations = new AtomicInteger();
    public static final AtomicInteger locationRequests = new AtomicInteger();

    public static final OnRegisterForPushListener PUSH = pushRegistrations::incrementAndGet;
    public static final OnLocationUpdateListener LOCATION = locationRequests::incrementAndGet;

    private SdkTestSupport() {
    }

    public static void reset() throws Exception {
        Path classes = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes.resolve("com/ixlera/sdk"))) {
            names = files.map(classes::relativize).map(Path::toString)
                    .filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String name : names) {
            Class<?> type = Class.forName(name, false, SdkTestSupport.class.getClassLoader());
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && !field.getType().isPrimitive() && !field.getType().isEnum()
                        && !field.getName().startsWith("ajc$")) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        pushRegistrations.set(0);
        locationRequests.set(0);
        // The host app initialises WorkManager. Workers run on a thread of their own, since the
        // event worker waits for results that the main thread delivers.
        Executor sync = Runnable::run;
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(sync).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a stand-in server of its own on a free port; the caller stops it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer(0, "stubs/server/seed.json");
        server.start();
        return server;
    }

    /** Idles the main looper, where the SDK delivers its results, until the condition holds. */
    public static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.get()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /** Lets the main looper deliver what is pending for a moment. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    public static <T> T await(Observable<T> observable) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError(result.get());
        }
        return (T) result.get();
    }

    /** Runs the call; null when it succeeded, else its error. */
    public static ApiError run(IApiCall call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        call.execute(() -> result.set("done"), result::set);
        waitFor(() -> result.get() != null);
        return result.get() instanceof ApiError ? (ApiError) result.get() : null;
    }

    public static <T> T data(IDataApiCall<T> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<ApiError> error = new AtomicReference<>();
        call.execute(result::set, error::set);
        waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get() + " " + error.get().getCause());
        }
        return (T) result.get();
    }

    /** Runs the data call; its error, which must come. */
    public static ApiError error(IDataApiCall<?> call) throws Exception {
        AtomicReference<ApiError> error = new AtomicReference<>();
        call.execute(data -> { }, error::set);
        waitFor(() -> error.get() != null);
        return error.get();
    }

    /** Resets the SDK and starts it against the given server with the seed application's keys. */
    public static void init(String baseUrl, boolean clientRefresh, IxleraListener listener) throws Exception {
        init(baseUrl, clientRefresh, null, listener);
    }

    public static void init(String baseUrl, boolean clientRefresh, CustomClientAuthConfig authConfig,
                            IxleraListener listener) throws Exception {
        reset();
        Ixlera.init(app(), "client-key-1", "business-key-1", "app-1", baseUrl, false, clientRefresh, authConfig,
                PUSH, LOCATION, false, android.R.drawable.ic_dialog_info, "Ixlera", listener);
    }
}
