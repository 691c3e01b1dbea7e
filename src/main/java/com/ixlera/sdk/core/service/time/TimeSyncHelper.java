package com.ixlera.sdk.core.service.time;

import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.auth.TimeApi;
import com.ixlera.sdk.core.net.auth.response.ServerTimeResponse;
import com.ixlera.sdk.core.net.provider.RxRetrofitProvider;
import com.ixlera.sdk.core.net.service.BaseService;
import com.ixlera.sdk.core.utils.Lh;

import java.util.Date;

/**
 * Keeps the offset between the server's clock and this device's, read from v4/server/time, so that
 * event times can be told in server time.
 */
public class TimeSyncHelper extends BaseService<TimeApi> {

    private static TimeSyncHelper instance;

    private volatile boolean synced;
    private volatile long offsetMillis;

    private TimeSyncHelper() {
        super(RxRetrofitProvider.getProfileInstance(), ServiceConfig.getInstance(), TimeApi.class);
    }

    public static TimeSyncHelper getInstance() {
        if (instance == null) {
            instance = new TimeSyncHelper();
        }
        return instance;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Blocks while the server time is fetched; a failure leaves the helper unsynced.
     */
    public void sync() {
        try {
            long sentAt = System.currentTimeMillis();
            ServerTimeResponse response = api.getServerTime().blockingFirst();
            long receivedAt = System.currentTimeMillis();
            offsetMillis = response.getServerTime().getTime() - (sentAt + receivedAt) / 2;
            synced = true;
        } catch (Exception e) {
            Lh.e(this, "Time sync failed: " + e.getMessage());
        }
    }

    public Date toServerTime(Date deviceTime) {
        return deviceTime == null ? null : new Date(deviceTime.getTime() + offsetMillis);
    }
}
