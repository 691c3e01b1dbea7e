package com.ixlera.sdk.event.config;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;

/**
 * Singleton holding the event module's batch limits and flush timeout. The values are read from
 * Ixlera once, when the instance is first created, so later changes there are not picked up.
 */
public class EventSDKConfig extends ServiceConfig implements IEventSDKConfig {

    private static EventSDKConfig instance;

    private final int minBatchSize = Ixlera.getMinBatchSize();
    private final int maxBatchSize = Ixlera.getMaxBatchSize();
    private final int autoFlushTimeout = Ixlera.getAutoFlushTimeout();

    private EventSDKConfig() {

    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static IEventSDKConfig getInstance() {
        if (instance == null) {
            instance = new EventSDKConfig();
        }
        return instance;
    }

    @Override
    public int getBatchMinSize() {
        return minBatchSize;
    }

    @Override
    public int getBatchMaxSize() {
        return maxBatchSize;
    }

    @Override
    public int getAutoFlushTimeoutMs() {
        return autoFlushTimeout;
    }
}
