package com.ixlera.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.client.model.Promotion;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs ExampleApplication in its Android host (Robolectric) and uses the SDK as the app would,
 * printing what each step returned or the error it got:
 * mvn -q test -Dtest=RunExample -Dexample.baseUrl=http://127.0.0.1:8080/
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class RunExample {

    @Test
    public void run() throws Exception {
        print("Sign in", await(Client.signIn("anna@example.com", "Secret-1")));
        print("Account", await(Client.getAccount(), account -> account.getFirstName() + " " + account.getLastName()
                + ", " + account.getEmail()));
        print("Promotions", await(Client.getPromotions(true), response -> {
            StringBuilder names = new StringBuilder();
            for (Promotion promotion : response.getPromotions()) {
                names.append(promotion.getName()).append(" (").append(promotion.getStatus()).append(") ");
            }
            return names.toString();
        }));

        Tracker.send(new CustomEvent("example.start", "Example", null));
        Tracker.flush();
        print("Event", "sent and flushed");

        Injector.fetchBanners();
        waitFor(() -> false, 2000);
        // The fetched banner's trigger is "cart": an event with that label shows it.
        Tracker.send(new CustomEvent("cart.add", "cart", null));
        Intent banner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        print("Banners", banner == null ? "none shown" : "shown: " + banner.getComponent().getShortClassName());
        waitFor(() -> false, 2000);
    }

    private static void print(String step, Object result) {
        System.out.println(step + ": " + result);
    }

    /** The call's error, or "ok". */
    private static Object await(IApiCall call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.execute(() -> result.set("ok"), result::set);
        waitFor(() -> result.get() != null, 10000);
        return result.get();
    }

    private static <T> Object await(IDataApiCall<T> call, java.util.function.Function<T, String> describe)
            throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.execute(data -> result.set(describe.apply(data)), result::set);
        waitFor(() -> result.get() != null, 10000);
        return result.get();
    }

    /** Lets the main looper run, as the app's would, until the condition holds or time is up. */
    private static void waitFor(java.util.function.Supplier<Boolean> condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
