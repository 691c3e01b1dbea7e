/*
 * Callback for SynalterDataProvider, which invokes it on a new thread.
 */
package com.ixlera.sdk.synalter.provider;

import com.ixlera.sdk.synalter.model.SynalterResponse;

public interface OnDataProvided {
    void onDataProvided(SynalterResponse synalterResponse);
}
