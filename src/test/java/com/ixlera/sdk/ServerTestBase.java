package com.ixlera.sdk;

import com.ixlera.stub.StandInServer;

import org.junit.After;
import org.junit.Before;

/**
 * Starts a stand-in server of its own and the SDK against it, and waits for the start's banner
 * fetch, so that a test sees only its own traffic.
 */
public abstract class ServerTestBase {

    protected StandInServer server;

    @Before
    public void startServerAndSdk() throws Exception {
        server = SdkTestSupport.startServer();
        SdkTestSupport.init(server.getBaseUrl(), false, null);
        SdkTestSupport.waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("get-banners")));
        SdkTestSupport.idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
