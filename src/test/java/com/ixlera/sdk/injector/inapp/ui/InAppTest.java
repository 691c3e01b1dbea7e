/*
 * Tests InAppRenderingManager's display of a modal in-app message: the show delay, a veto by the
 * listener, and the JavaScript bridge back to the listener and Tracker. showMessage lowers the
 * rendering timeout, starts an activity, installs the listener that records every callback into
 * calls, parses a Variant, and shows it with a 1-unit delay and a utm map. It then runs the main
 * looper and fakes the WebView page load through the shadow's WebViewClient. restoreTimeout puts
 * the shared timeout back after each test.
 */
package com.ixlera.sdk.injector.inapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.ixlera.sdk.R;
import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.ServerTestBase;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppTest extends ServerTestBase {

    /**
     * JUnit creates a new instance for each test, so calls starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The value shouldShow returns; showsNothingWhenTheListenerSaysNo sets it to false to veto the
     * message.
     */
    private boolean show = true;

    private final OnInAppListener listener = new OnInAppListener() {
        @Override
        public boolean shouldShow(InAppMessageData data) {
            calls.add("shouldShow " + data.getInAppCode() + " " + data.getVariantId());
            return show;
        }

        @Override
        public void onShown(InAppMessageData data) {
            calls.add("shown");
        }

        @Override
        public void onHandledOpenUrl(InAppMessageData data) {
            calls.add("url " + data.getUrl());
        }

        @Override
        public void onCustomAction(String name, HashMap<String, Object> parameters, InAppMessageData data) {
            calls.add("action " + name + " " + parameters);
        }

        @Override
        public void onDismissed(InAppMessageData data) {
            calls.add("dismissed");
        }
    };

    @After
    public void restoreTimeout() {
        // Ixlera.settings is reached statically and is shared across tests, so the timeout lowered
        // in showMessage is reset here.
        Ixlera.settings.inAppMessaging.renderingTimeout = 15000;
    }

    /** Shows a modal message on a running activity; the WebView engine reports the page loaded. */
    private WebView showMessage() {
        Ixlera.settings.inAppMessaging.renderingTimeout = 100;
        // Builds and resumes a plain activity so there is a current activity for the popup to
        // attach to.
        Robolectric.buildActivity(Activity.class).setup();
        Injector.setOnInAppListener(listener);
        Variant variant = ServiceConfig.getInstance().getGson().fromJson(
                "{\"id\":\"v-1\",\"value\":{\"template\":\"modal\",\"html\":\"<p>Hi</p>\"}}", Variant.class);
        Options options = new Options();
        // showsTheMessage shows the popup hidden after a plain idle and shown after idling one
        // second, so this delay is one second.
        options.setDelay(1);
        HashMap<String, String> utm = new HashMap<>();
        utm.put("utm_source", "ixlera");
        // Appended to opened URLs as a query, e.g. the bridge URL gains "?utm_source=ixlera".
        options.setUtm(utm);
        InAppRenderingManager.getInstance().show(variant, "inapp-1", options, false);
        // Runs the queued main-thread work, which includes the shouldShow call.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = popup();
        // No popup exists when the listener vetoed the message, so callers receive null.
        if (popup == null) {
            return null;
        }
        WebView webView = popup.getContentView().findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Robolectric's WebView loads nothing, so the client's started and finished callbacks are
        // invoked by hand, in the order of a real load.
        client.onPageStarted(webView, "about:blank", null);
        client.onPageFinished(webView, "about:blank");
        return webView;
    }

    private static PopupWindow popup() {
        // Casts to the concrete manager to read its popupWindow field from this package.
        return ((InAppRenderingManager) InAppRenderingManager.getInstance()).popupWindow;
    }

    @Test
    public void showsTheMessageOnTheCurrentActivityAfterItsDelay() {
        showMessage();
        PopupWindow popup = popup();
        // A plain idle does not advance the clock past the delay, so the popup is still hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(popup.isShowing());
        assertEquals(Arrays.asList("shouldShow inapp-1 v-1", "shown"), calls);
    }

    @Test
    public void showsNothingWhenTheListenerSaysNo() {
        show = false;
        assertNull(showMessage());
        assertEquals(Arrays.asList("shouldShow inapp-1 v-1"), calls);
    }

    @Test
    public void theBridgeReachesTheListenerAndTracker() throws Exception {
        WebView webView = showMessage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Gets the object registered as the page's JavaScript interface under the name
        // IxleraAndroidSdk.
        InAppJavascript bridge = (InAppJavascript) shadowOf(webView).getJavascriptInterface("IxleraAndroidSdk");

        bridge.openUrl("https://shop.example/a");
        assertEquals("https://shop.example/a?utm_source=ixlera", shadowOf(SdkTestSupport.app()).getNextStartedActivity().getDataString());
        // The JSON parameters reach the listener as a HashMap, which prints as {code=X}.
        bridge.handleCustomAction("coupon", "{\"code\":\"X\"}");
        bridge.close();
        // Runs the looper so the dismissal callback arrives before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("shouldShow inapp-1 v-1", "shown", "url https://shop.example/a?utm_source=ixlera",
                "action coupon {code=X}", "dismissed"), calls);
        Tracker.flush();
        // Waits for the discard event and only then checks that the show, click and custom-hook
        // events were also received.
        SdkTestSupport.waitFor(() -> server.events().stream().anyMatch(e -> e.get("action").getAsString().equals("inApp.discard")));
        for (String action : new String[]{"inApp.show", "inApp.click", "inApp.customHook"}) {
            assertTrue(action, server.events().stream().anyMatch(e -> e.get("action").getAsString().equals(action)));
        }
    }
}
