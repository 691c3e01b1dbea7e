/*
 * Contract for the event module's batch size limits and flush timeout.
 */
package com.ixlera.sdk.event.config;

import com.ixlera.sdk.core.config.IServiceConfig;

public interface IEventSDKConfig extends IServiceConfig {
    int getBatchMinSize();

    int getBatchMaxSize();

    int getAutoFlushTimeoutMs();
}
