/*
 * Holds one process-wide client configuration whose base URL starts as the parent's value. The
 * setter can then override it without touching the parent's copy.
 */
package com.ixlera.sdk.client.config;

import com.ixlera.sdk.core.config.ServiceConfig;

public class ClientSDKConfig extends ServiceConfig implements IClientSDKConfig {

    private static ClientSDKConfig instance;
    /**
     * Initialized after the ServiceConfig constructor runs, so it copies that value once;
     * setBaseURL later changes only this field.
     */
    private String baseURL = super.getBaseURL();

    private ClientSDKConfig() {
        //private constructor
    }

    public static IClientSDKConfig getInstance() {
        if(instance == null) {
            instance = new ClientSDKConfig();
        }

        return instance;
    }

    @Override
    public String getBaseURL() {
        return baseURL;
    }

    @Override
    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
