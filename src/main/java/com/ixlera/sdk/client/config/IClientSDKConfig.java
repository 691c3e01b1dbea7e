/*
 * Service configuration whose base URL can be set and which can be cloned.
 */
package com.ixlera.sdk.client.config;

import com.ixlera.sdk.core.config.IServiceConfig;

public interface IClientSDKConfig extends IServiceConfig {

    void setBaseURL(String baseURL);

    Object clone() throws CloneNotSupportedException;
}
