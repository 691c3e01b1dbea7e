package com.ixlera.sdk.profile.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.profile.persistence.ProfileAccountManager;
import com.ixlera.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProfileSessionRefresherTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        SdkTestSupport.init(server.getBaseUrl(), false, null);
        // The SDK's start fetches banners with the business token; begin without one.
        SdkTestSupport.waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("get-banners")));
        ProfileAccountManager.getInstance().clearToken();
        server.requests.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signsInWithTheBusinessKeyWhenNoTokenIsHeld() throws Exception {
        IAuthAccountManager accountManager = SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded());

        assertTrue(accountManager.isSignedIn());
        assertEquals(Arrays.asList("POST v4/auth/login/profile", "GET v4/public.pem"), server.requests);
        assertTrue(accountManager.getToken().getSignKey().startsWith("-----BEGIN PUBLIC KEY-----"));
    }

    @Test
    public void refreshesATokenCloseToExpiry() throws Exception {
        server.tokenLifetime = 600;
        String first = SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded()).getToken().getRawJwt();
        server.tokenLifetime = 3600;
        IAuthAccountManager accountManager = SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded());

        assertEquals("GET v4/auth/refresh/profile", server.requests.get(2));
        assertNotEquals(first, accountManager.getToken().getRawJwt());
        // A fresh token is used as it is.
        SdkTestSupport.await(ProfileSessionRefresher.getInstance().refreshIfNeeded());
        assertEquals(3, server.requests.size());
    }
}
