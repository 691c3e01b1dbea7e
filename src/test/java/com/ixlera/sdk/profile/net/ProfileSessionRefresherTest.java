/*
 * Tests ProfileSessionRefresher.refreshIfNeeded. The setup drops the token obtained at start and
 * clears the request log, so each test begins without a token. Without a token the refresher signs
 * in with the business key and fetches the public key. With a 600-second token the next call
 * refreshes it, while a 3600-second token is kept as it is.
 */
package com.ixlera.sdk.profile.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.ServerTestBase;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.profile.persistence.ProfileAccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProfileSessionRefresherTest extends ServerTestBase {

    @Before
    public void dropTheStartsToken() {
        ProfileAccountManager.getInstance().clearToken();
        server.requests.clear();
    }

    @Test
    public void signsInWithTheBusinessKeyWhenNoTokenIsHeld() throws Exception {
        IAuthAccountManager accountManager = SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded());

        assertTrue(accountManager.isSignedIn());
        // Expected requests, in order: login first, then the public key.
        assertEquals(Arrays.asList("POST v4/auth/login/profile", "GET v4/public.pem"), server.requests);
    }

    @Test
    public void refreshesATokenCloseToExpiry() throws Exception {
        server.tokenLifetime = 600;
        String first = SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded()).getToken().getRawJwt();
        server.tokenLifetime = 3600;
        IAuthAccountManager accountManager = SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded());

        // Request indexes are 0 for login, 1 for the public key and 2 for the refresh; the later
        // call on the fresh token leaves the count at 3.
        assertEquals("GET v4/auth/refresh/profile", server.requests.get(2));
        assertNotEquals(first, accountManager.getToken().getRawJwt());
        // A fresh token is used as it is.
        SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded());
        assertEquals(3, server.requests.size());
    }
}
