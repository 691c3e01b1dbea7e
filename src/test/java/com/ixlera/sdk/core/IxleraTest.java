/*
 * Checks SDK start-up without a reachable server: that init calls its listener, normalises the
 * base URL and refuses a second run, and that the auth account manager judges a token by the
 * expiry in its base64url-encoded body.
 */
package com.ixlera.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.profile.persistence.ProfileAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class IxleraTest {

    @Test
    public void initTellsTheListenerAndRunsOnlyOnce() throws Exception {
        AtomicInteger completed = new AtomicInteger();
        // Nothing needs to answer at this address; the test checks only what init does itself.
        SdkTestSupport.init("http://127.0.0.1:1", false, completed::incrementAndGet);

        // No waiting happens between init and this assert, so init calls the listener before it
        // returns.
        assertEquals(1, completed.get());
        // init adds a trailing slash to the base URL.
        assertEquals("http://127.0.0.1:1/", Ixlera.getBaseUrl());
        // A second init throws ExceptionInInitializerError and does not call a listener again, as
        // the next assert shows.
        assertThrows(ExceptionInInitializerError.class, () -> Ixlera.init(SdkTestSupport.app(), "c", "b", "a",
                null, false, false, null, SdkTestSupport.PUSH, SdkTestSupport.LOCATION, false, 0, "n", null));
        assertEquals(1, completed.get());
    }

    @Test
    public void tokenBodyIsReadAsBase64Url() throws Exception {
        SdkTestSupport.init(null, false, null);
        IAuthAccountManager accountManager = ProfileAccountManager.getInstance();
        // Seconds since the epoch, the unit of a JWT exp claim.
        long now = System.currentTimeMillis() / 1000;

        // "?>?" encodes to "Pz4_" and ">>>" to "Pj4-": the body's base64url holds '_' and '-'.
        String body = jwtPart("{\"sub\":\"?>?>>>\",\"exp\":" + (now + 3600) + "}");
        assertTrue(body.contains("-") && body.contains("_"));
        // A header, body and signature joined by dots; the exp an hour ahead counts as signed in.
        accountManager.setAuthToken(jwtPart("{\"alg\":\"HS256\"}") + "." + body + ".sig", "key");
        assertTrue(accountManager.isSignedIn());

        // An exp one second in the past counts as signed out.
        accountManager.setAuthToken(jwtPart("{\"alg\":\"HS256\"}") + "." + jwtPart("{\"sub\":\"?>?>>>\",\"exp\":" + (now - 1) + "}") + ".sig", "key");
        assertFalse(accountManager.isSignedIn());
    }

    /**
     * Encodes with the URL-safe alphabet, no line breaks and no padding, the form of a JWT
     * segment.
     */
    private static String jwtPart(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
