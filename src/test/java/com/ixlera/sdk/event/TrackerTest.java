/*
 * Runs the event tracker end to end: events are queued in SQLite storage and sent in batches to
 * the test server once minBatchSize is reached or on flush. The application-started event that
 * init queues goes to an endpoint of its own, and it is the server's first event, so the first
 * event a test sends lands at index 1. Other tests cover events the server refuses, the identifier
 * and email added to later events, and woven click and activity tracking. Lifecycle and bind
 * failures must still reach their callers.
 */
package com.ixlera.sdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.ServerTestBase;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.event.model.model.Product;
import com.ixlera.sdk.event.model.model.UnitPrice;
import com.ixlera.sdk.event.model.transaction.CompletedTransactionEvent;
import com.ixlera.sdk.event.persistence.sqllite.SQLiteStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * Runs under Robolectric, so activities can be built and the main looper that delivers results can
 * be idled.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest extends ServerTestBase {

    /** An event the server refuses: its type is empty. */
    static class UntypedEvent extends Event {
        UntypedEvent() {
            // The empty type is what the server refuses; the rest of the event is ordinary.
            super("", "bad", "bad", (TrackerParams) null);
        }
    }

    /** Sent on its own, as the application-started event is, and refused: its type is empty. */
    static class UntypedAppEvent extends Event {
        UntypedAppEvent() {
            // This action is what makes the event go out on its own.
            super("", "client.applicationStarted", "bad", (TrackerParams) null);
        }
    }

    /**
     * Throws in the lifecycle step whose name failingStep holds; the field is static, so it is set
     * before the activity is built.
     */
    public static class FailingActivity extends Activity {
        static String failingStep;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            failIn("create");
        }

        @Override
        protected void onStart() {
            super.onStart();
            failIn("start");
        }

        private static void failIn(String step) {
            if (step.equals(failingStep)) {
                throw new IllegalStateException(step);
            }
        }
    }

    /**
     * An ordinary activity whose start should produce a screen-visited event labelled with its
     * simple class name.
     */
    public static class ShopActivity extends Activity {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
        }
    }

    /**
     * reset() clears only static fields that are neither primitive nor enum, so the int batch size
     * and the enum track mode have to be set back by hand.
     */
    @After
    public void restoreSettings() {
        Ixlera.settings.tracker.minBatchSize = 10;
        BaseViewAspect.setTrackMode(BaseViewAspect.TrackMode.DISABLED);
    }

    /**
     * The count includes the application-started event queued at init.
     */
    private void waitForQueue(long size) throws InterruptedException {
        SdkTestSupport.waitFor(() -> SQLiteStorage.getInstance().getEventCount() == size);
    }

    @Test
    public void sendsOnceTheBatchIsFullAndFlushSendsTheRest() throws Exception {
        // Lowering the batch size to three before a new init makes the queue send as soon as it
        // holds three events.
        Ixlera.settings.tracker.minBatchSize = 3;
        SdkTestSupport.init(server.getBaseUrl(), false, null);
        Tracker.send(new CustomEvent("cart.add", "Shoes", null));
        // Queued beside the application-started event of the start
        waitForQueue(2);
        // Two queued events are below the batch size, so nothing has been sent.
        assertTrue(server.events().isEmpty());

        Tracker.send(new CustomEvent("cart.add", "Socks", null));
        // The third event fills the batch; all three are sent and the queue empties.
        SdkTestSupport.waitFor(() -> server.events().size() == 3);
        waitForQueue(0);

        Tracker.send(new CustomEvent("cart.add", "Scarf", null));
        // flush sends a queue below the batch size, so Scarf arrives as the fourth event.
        Tracker.flush();
        SdkTestSupport.waitFor(() -> server.events().size() == 4);
        assertEquals("Scarf", server.events().get(3).get("label").getAsString());
    }

    @Test
    public void initQueuesTheApplicationStartedEventThatIsSentOnItsOwn() throws Exception {
        Tracker.send(new CustomEvent("cart.add", "Shoes", null));
        Tracker.flush();

        SdkTestSupport.waitFor(() -> server.events().size() == 2);
        // The start's event is posted once, to its own endpoint; the custom event goes in a batch.
        assertEquals(1, server.requests.stream().filter(r -> r.equals("POST v4/events/application-started")).count());
        assertEquals("client.applicationStarted", server.events().get(0).get("action").getAsString());
        assertTrue(server.requests.contains("POST v4/events/batch"));
    }

    @Test
    public void dropsOnlyTheEventsThatTheServerRefuses() throws Exception {
        Tracker.send(new CustomEvent("cart.add", "Shoes", null));
        Tracker.send(new UntypedEvent());
        Tracker.send(new CustomEvent("cart.add", "Socks", null));
        // Four queued: the start's event and the three sent here.
        waitForQueue(4);
        Tracker.flush();

        // Only the untyped event is lost; the refused batch leads to at least one more batch
        // request.
        SdkTestSupport.waitFor(() -> server.events().size() == 3);
        waitForQueue(0);
        assertTrue(server.requests.stream().filter(r -> r.equals("POST v4/events/batch")).count() >= 2);
    }

    @Test
    public void aRefusedEventSentOnItsOwnIsDroppedAloneAndTheRestIsSent() throws Exception {
        Tracker.send(new CustomEvent("cart.add", "Shoes", null));
        Tracker.send(new UntypedAppEvent());
        // The start's event, Shoes and the untyped application event.
        waitForQueue(3);
        Tracker.flush();

        SdkTestSupport.waitFor(() -> server.events().size() == 2);
        waitForQueue(0);
        // Only the event sent on its own was refused; Shoes still arrives.
        assertEquals("Shoes", server.events().get(1).get("label").getAsString());
    }

    @Test
    public void addsTheCustomIdentifierAndEmailToLaterEvents() throws Exception {
        Tracker.setCustomIdentifier("cid-1");
        Tracker.setCustomEmail("anna@example.com");
        Tracker.send(new CustomEvent("cart.add", "Shoes", new TrackerParams.Builder().add("size", 42).build()));
        Tracker.flush();

        SdkTestSupport.waitFor(() -> server.events().size() == 2);
        JsonObject params = server.events().get(1).getAsJsonObject("params");
        // Both values are merged into the params under these keys, beside the event's own size
        // param.
        assertEquals("cid-1", params.get("customIdentify").getAsString());
        assertEquals("anna@example.com", params.get("email").getAsString());
        assertEquals(42, params.get("size").getAsInt());
    }

    @Test
    public void sendsATransactionWithItsFields() throws Exception {
        CompletedTransactionEvent transaction = new CompletedTransactionEvent("T-1");
        transaction.setRevenue(new UnitPrice(99.5, "PLN"));
        transaction.setProducts(Collections.singletonList(new Product("SKU-1", "Shoes", 1, new UnitPrice(99.5, "PLN"))));
        Tracker.send(transaction);
        Tracker.flush();

        SdkTestSupport.waitFor(() -> server.events().size() == 2);
        JsonObject event = server.events().get(1);
        // The transaction id becomes the label, and the revenue and products are nested in params.
        assertEquals("completed-transaction", event.get("type").getAsString());
        assertEquals("T-1", event.get("label").getAsString());
        JsonObject params = event.getAsJsonObject("params");
        assertEquals(99.5, params.getAsJsonObject("revenue").get("amount").getAsDouble(), 0);
        assertEquals("SKU-1", params.getAsJsonArray("products").get(0).getAsJsonObject().get("sku").getAsString());
    }

    @Test
    public void tracksClicksOfAWovenListenerInPlainModeOnly() throws Exception {
        Button skip = new Button(SdkTestSupport.app());
        skip.setText("Skip");
        Button buy = new Button(SdkTestSupport.app());
        buy.setText("Buy");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        // Tracking is off at this click, so only the Buy click after PLAIN mode is turned on
        // reaches the server, with the button text as label.
        listener.onClick(skip);
        BaseViewAspect.setTrackMode(BaseViewAspect.TrackMode.PLAIN);
        listener.onClick(buy);
        Tracker.flush();

        SdkTestSupport.waitFor(() -> server.events().size() == 2);
        JsonObject event = server.events().get(1);
        assertEquals("screen.click", event.get("action").getAsString());
        assertEquals("Buy", event.get("label").getAsString());
    }

    @Test
    public void anActivityStartSendsAVisitedScreenEvent() throws Exception {
        // setup runs create, start and resume, and the start queues the visit.
        Robolectric.buildActivity(ShopActivity.class).setup();
        Tracker.flush();

        SdkTestSupport.waitFor(() -> server.events().size() == 2);
        List<JsonObject> events = server.events();
        assertEquals("screen-visited", events.get(1).get("type").getAsString());
        assertEquals("ShopActivity", events.get(1).get("label").getAsString());
    }

    @Test
    public void aComponentThatFailsToCreateStartOrBindFailsToItsCaller() {
        FailingActivity.failingStep = "create";
        // Each failure must reach the caller as the same exception type, whether it happens in
        // create, start or bind.
        assertThrows(IllegalStateException.class, () -> Robolectric.buildActivity(FailingActivity.class).create());
        FailingActivity.failingStep = "start";
        assertThrows(IllegalStateException.class, () -> Robolectric.buildActivity(FailingActivity.class).setup());

        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                throw new IllegalStateException("bind");
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        // ViewHolder is abstract, hence the empty anonymous subclass.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(SdkTestSupport.app())) {
        };
        assertThrows(IllegalStateException.class, () -> adapter.onBindViewHolder(holder, 0));
    }
}
