/*
 * Tests Injector's push handling under Robolectric against the ServerTestBase server, covering
 * banners, silent commands, walkthroughs, notifications and encrypted payloads. The push and
 * banner helpers build payload maps, and each test feeds them to Injector. nextStarted pops one
 * intent from the shadow application's queue of started activities, so each call consumes an
 * intent, and null means nothing new was started. Banner and walkthrough tests then build the
 * started activity with an ActivityController, drive its views and lifecycle, and assert the
 * listener call order and the events the server received.
 */
package com.ixlera.sdk.injector;

import static com.ixlera.sdk.SdkTestSupport.data;
import static com.ixlera.sdk.SdkTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.ServerTestBase;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.core.utils.EncryptionUtils;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.HttpErrorCategory;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.OnWalkthroughListener;
import com.ixlera.sdk.injector.callback.model.NotificationInfo;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.persistence.InjectorAccountManager;
import com.ixlera.sdk.injector.ui.push.BannerActivity;
import com.ixlera.sdk.injector.ui.walkthrough.WalkthroughActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InjectorTest extends ServerTestBase {

    /** An app that handles the links of banners and walkthroughs itself. */
    public static class LinkHandlingApp extends Application implements OnInjectorListener {
        /**
         * Static so the test can read the recorded links without reaching the application
         * instance; aBannerButtonGoesToTheAppsLinkHandler clears it before use.
         */
        static final List<String> links = new ArrayList<>();

        @Override
        public boolean onDeepLink(InjectorSource source, String deepLink) {
            // Records the source and the link joined by a space, e.g. BANNER followed by the URL,
            // which is the form the test compares against.
            links.add(source + " " + deepLink);
            return true;
        }

        @Override
        public boolean onOpenUrl(InjectorSource source, String url) {
            links.add(source + " " + url);
            return true;
        }
    }

    /**
     * A colour-background page with an enabled close button, an enabled button and an OPEN_URL
     * action; the button tests click that button and expect its URL to be opened or passed to the
     * handler.
     */
    private static final String PAGE = "{\"type\":\"COLOR_AS_BACKGROUND\",\"background\":{\"color\":\"#1565C0\",\"alpha\":1},"
            + "\"closeButton\":{\"enabled\":true,\"alignment\":\"LEFT\"},\"button\":{\"enabled\":true,\"text\":\"Open\","
            + "\"textColor\":\"#FFFFFF\",\"cornerRadius\":8,\"buttonColor\":\"#212121\"},"
            + "\"action\":{\"type\":\"OPEN_URL\",\"item\":\"https://shop.example/x\"},"
            + "\"title\":{\"text\":\"Hello\",\"size\":20,\"color\":\"#FFFFFF\",\"alpha\":1}}";

    /**
     * The map is a mutable HashMap, so tests can change the issuer or add the encrypted flag after
     * building it. The issuer value here is what the tests treat as accepted; refusesOtherPushes
     * shows that another issuer makes handlePushPayload return false.
     */
    public static Map<String, String> push(String contentType, String content) {
        Map<String, String> data = new HashMap<>();
        data.put("issuer", "ixlera");
        data.put("content_type", contentType);
        data.put("message_type", "notification");
        data.put("content", content);
        return data;
    }

    /**
     * A null trigger leaves the trigger key out entirely, giving a banner that shows at once. The
     * campaign hashId is "h-" followed by the trigger, e.g. "h-checkout", or "h-null" when there
     * is none.
     */
    private static Map<String, String> banner(String trigger) {
        return push("template-banner", "{\"campaign\":{\"title\":\"Promo\",\"hashId\":\"h-" + trigger + "\"},"
                + (trigger == null ? "" : "\"trigger\":\"" + trigger + "\",") + "\"page\":" + PAGE + "}");
    }

    private static Intent nextStarted() {
        return shadowOf(SdkTestSupport.app()).getNextStartedActivity();
    }

    @Test
    public void aBannerWithoutTriggerShowsAtOnceAndOneWithTriggerOnItsEvent() {
        // With no trigger, handling the payload starts BannerActivity straight away, and that is
        // the intent taken from the queue.
        assertTrue(Injector.handlePushPayload(banner(null)));
        assertEquals(BannerActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertTrue(Injector.handlePushPayload(banner("checkout")));
        // A banner with a trigger only waits: no activity starts until an event whose name matches
        // the trigger is tracked.
        assertNull(nextStarted());
        // The second CustomEvent argument, "checkout", is the value that matches the banner's
        // trigger.
        Tracker.send(new CustomEvent("screen.click", "checkout", null));
        assertEquals(BannerActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Shown once only.
        Tracker.send(new CustomEvent("screen.click", "checkout", null));
        assertNull(nextStarted());
    }

    @Test
    public void refusesOtherPushesAndRunsTheLocationCommand() {
        Map<String, String> other = banner(null);
        other.put("issuer", "someone-else");
        assertFalse(Injector.handlePushPayload(other));
        // The refused payload starts no activity.
        assertNull(nextStarted());
        // A simple push whose content is not JSON posts nothing.
        assertTrue(Injector.handlePushPayload(push("simple-push", "Sale today")));
        NotificationManager manager = (NotificationManager) SdkTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager shows that nothing was posted for the non-JSON content.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        assertTrue(Injector.handlePushPayload(push("silent-sdk-command", "{\"method_name\":\"GET_LOCATION\"}")));
        // SdkTestSupport.locationRequests counts location requests; the GET_LOCATION command
        // raises it to exactly 1.
        assertEquals(1, SdkTestSupport.locationRequests.get());
    }

    @Test
    public void parsesAndValidatesSilentCommands() throws Exception {
        // A parameter template whose position is filled per case: 0 parses, and -1 is rejected
        // with ValidationException.
        String parameter = "{\"class_name\":\"java.lang.String\",\"value\":\"x\",\"position\":%d}";
        SilentCommand command = Injector.getSilentCommand(push("silent-command",
                "{\"method_name\":\"REFRESH\",\"parameters\":[" + String.format(parameter, 0) + "]}"));
        assertEquals("REFRESH", command.getMethodName());

        assertThrows(ValidationException.class, () -> Injector.getSilentCommand(push("silent-command",
                "{\"method_name\":\"REFRESH\",\"parameters\":[" + String.format(parameter, -1) + "]}")));
        // A command without method_name is rejected too.
        assertThrows(ValidationException.class, () -> Injector.getSilentCommand(push("silent-command", "{}")));
        // A payload that is not of type silent-command gives null instead of an exception, even
        // with valid command JSON.
        assertNull(Injector.getSilentCommand(push("simple-push", "{\"method_name\":\"REFRESH\"}")));
    }

    @Test
    public void fetchedBannersReachTheBannerListener() throws Exception {
        List<String> calls = new ArrayList<>();
        Injector.setOnBannerListener(new OnBannerListener() {
            @Override
            public boolean shouldPresent(TemplateBanner templateBanner) {
                return true;
            }

            @Override
            public void onPresented() {
                calls.add("presented");
            }

            @Override
            public void onClosed() {
                calls.add("closed");
            }
        });
        // The start fetched the seed's banner, whose trigger is "cart".
        Tracker.send(new CustomEvent("cart.add", "cart", null));
        ActivityController<BannerActivity> banner = Robolectric.buildActivity(BannerActivity.class, nextStarted()).setup();
        banner.get().findViewById(com.ixlera.sdk.R.id.close_button).performClick();
        // The activity is driven to destroy and the looper work is run before asserting, so the
        // closed callback has fired by then.
        banner.pause().stop().destroy();
        SdkTestSupport.idle();

        assertEquals(Arrays.asList("presented", "closed"), calls);
        // Flushing sends the queued events. waitFor polls until the close event has arrived; the
        // view event is checked only after that, since it is expected to be there already.
        Tracker.flush();
        // The campaign's view and close are tracked (the screens too, by the aspects).
        SdkTestSupport.waitFor(() -> server.events().stream().anyMatch(e -> e.get("action").getAsString().equals("mobileCampaign.closed")));
        assertTrue(server.events().stream().anyMatch(e -> e.get("action").getAsString().equals("mobileCampaign.view")));
    }

    @Test
    public void loadsAndShowsTheWalkthroughAndForgetsItWhenGone() throws Exception {
        List<Object> calls = new ArrayList<>();
        Injector.setOnWalkthroughListener(new OnWalkthroughListener() {
            @Override
            public void onLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onLoadingError(ApiError apiError) {
                // The list holds both strings and the error category, which is why it is typed
                // List<Object>.
                calls.add(apiError.getHttpErrorCategory());
            }

            @Override
            public void onPresented() {
                calls.add("presented");
            }

            @Override
            public void onClosed() {
                calls.add("closed");
            }
        });
        // A signed-in client is needed for a walkthrough; the anonymous case below gets NOT_FOUND.
        run(Client.signIn("anna@example.com", "Secret-1"));
        Injector.getWalkthrough();
        // getWalkthrough loads asynchronously, so the test polls isWalkthroughLoaded instead of
        // asserting at once.
        SdkTestSupport.waitFor(Injector::isWalkthroughLoaded);
        assertTrue(Injector.isLoadedWalkthroughUnique());
        assertTrue(Injector.showWalkthrough());
        // A loaded walkthrough counts as unique only until it has been shown once.
        assertFalse(Injector.isLoadedWalkthroughUnique());

        ActivityController<WalkthroughActivity> walkthrough =
                Robolectric.buildActivity(WalkthroughActivity.class, nextStarted()).setup();
        ViewPager pages = walkthrough.get().findViewById(com.ixlera.sdk.R.id.pager);
        // The walkthrough served for this client has two pages.
        assertEquals(2, pages.getAdapter().getCount());
        // Finishing the activity before the lifecycle teardown is what produces the closed
        // callback that is expected third.
        walkthrough.get().finish();
        walkthrough.pause().stop().destroy();
        SdkTestSupport.idle();
        assertEquals(Arrays.asList("loaded", "presented", "closed"), calls);
        // After showing, the walkthrough's id stays stored in InjectorAccountManager.
        assertEquals("walkthrough-1", InjectorAccountManager.getInstance().getWalkthroughId());

        // An anonymous client has no walkthrough.
        Client.signOut();
        Injector.getWalkthrough();
        // Waits for the fourth entry, the loading error, because the load runs asynchronously.
        SdkTestSupport.waitFor(() -> calls.size() == 4);
        assertEquals(HttpErrorCategory.NOT_FOUND, calls.get(3));
        // The failed load also clears the stored walkthrough id.
        assertNull(InjectorAccountManager.getInstance().getWalkthroughId());
    }

    @Test
    public void aBannerButtonOpensItsUrlWithoutALinkHandler() {
        Injector.handlePushPayload(banner(null));
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class, nextStarted()).setup().get();
        activity.findViewById(com.ixlera.sdk.R.id.button).performClick();

        // Without a link handler, the button click starts an ACTION_VIEW activity for the page
        // action's URL and finishes the banner.
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/x", opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(application = LinkHandlingApp.class)
    public void aBannerButtonGoesToTheAppsLinkHandler() {
        LinkHandlingApp.links.clear();
        Injector.handlePushPayload(banner(null));
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class, nextStarted()).setup().get();
        activity.findViewById(com.ixlera.sdk.R.id.button).performClick();

        assertEquals(Arrays.asList("BANNER https://shop.example/x"), LinkHandlingApp.links);
        // The handler returned true, so no VIEW activity is started.
        assertNull(nextStarted());
    }

    @Test
    public void listsTheClientsPushes() throws Exception {
        // Takes the first push's data map, reads its content string and parses it as JSON to check
        // the title.
        JsonObject content = com.google.gson.JsonParser.parseString(
                data(Injector.getPushes()).get(0).getData().get("content")).getAsJsonObject();
        assertEquals("Spring sale", content.get("title").getAsString());
    }

    @Test
    public void aPostedNotificationTellsItsListenerWhenReceivedAndClicked() throws Exception {
        List<String> notifications = new ArrayList<>();
        Injector.setOnNotificationListener(new OnNotificationListener() {
            @Override
            public void onNotificationReceived(NotificationInfo info) {
                notifications.add("received " + info.getTitle());
            }

            @Override
            public void onNotificationClicked(NotificationInfo info) {
                notifications.add("clicked " + info.getTitle());
            }
        });
        // JSON content with a title and a URL posts a notification, unlike the plain-text content
        // in refusesOtherPushes.
        Injector.handlePushPayload(push("simple-push", "{\"title\":\"Sale\",\"url\":\"https://shop.example/sale\"}"));
        NotificationManager manager = (NotificationManager) SdkTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Sending the content intent simulates a tap. Running the looper afterwards delivers the
        // clicked callback and starts the VIEW activity for the URL.
        notification.contentIntent.send();
        SdkTestSupport.idle();

        assertEquals(Arrays.asList("received Sale", "clicked Sale"), notifications);
        Intent opened = shadowOf(SdkTestSupport.app()).getNextStartedActivity();
        assertEquals("https://shop.example/sale", opened.getDataString());
    }

    @Test
    public void decryptsAnEncryptedPayloadAndRefusesACorruptOne() throws Exception {
        String content = "{\"title\":\"Secret sale\"}";
        Map<String, String> payload = push("simple-push", EncryptionUtils.encrypt(content, "business-key-1"));
        // isPushEncrypted depends on this flag, so it has to be set for the payload to count as
        // encrypted.
        payload.put("encrypted", "true");
        assertTrue(Injector.isPushEncrypted(payload));

        Map<String, String> decrypted = Injector.decryptPushPayload(payload);
        assertEquals(content, decrypted.get("content"));
        // The decrypted map no longer carries the encrypted marking.
        assertFalse(Injector.isPushEncrypted(decrypted));

        // With the content replaced by another string, while the encrypted flag is still set,
        // decryption fails with DecryptionException.
        payload.put("content", "bm90IGVuY3J5cHRlZA==");
        assertThrows(DecryptionException.class, () -> Injector.decryptPushPayload(payload));
    }
}
