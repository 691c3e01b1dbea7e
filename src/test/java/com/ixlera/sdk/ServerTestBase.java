package com.ixlera.sdk;

import com.ixlera.sdk.injector.persistence.InjectorAccountManager;
import com.ixlera.stub.StandInServer;

import org.junit.After;
import org.junit.Before;

/**
 * Starts a stand-in server of its own and the SDK against it, and waits until the start's banner
 * fetch is stored, so that a test sees only its own traffic.
 */
public abstract class ServerTestBase {

    protected StandInServer server;

    @Before
    public void startServerAndSdk() throws Exception {
        server = SdkTestSupport.startServer();
        SdkTestSupport.init(server.getBaseUrl(), false, null);
        SdkTestSupport.waitFor(() -> !InjectorAccountManager.getInstance().getIxleraBanners().isEmpty());
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
