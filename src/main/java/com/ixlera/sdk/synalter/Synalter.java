package com.ixlera.sdk.synalter;

import com.ixlera.sdk.synalter.persistence.SynalterAccountManager;

public abstract class Synalter {

    /**
     * Sets synalter response timeout in millis. Values not greater than zero are ignored.
     *
     * @param timeout Synalter response timeout in millis
     */
    public static void setSynalterTimeout(long timeout) {
        // Zero or negative timeouts leave the current value, 5000 ms by default, unchanged.
        if(timeout > 0){
            BaseComponentAspect.setSynalterTimeout(timeout);
        }
    }

    public static void setSynalterUpdateInterval(int interval) {
        // Unlike the timeout, zero is accepted here.
        if(interval >= 0){
            SynalterAccountManager.setSynalterUpdateInterval(interval);
        }
    }

}
