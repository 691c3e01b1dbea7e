/*
 * Callback with no arguments and no result, for an operation's success.
 */
package com.ixlera.sdk.core.net;

public interface OnSuccessListener {
    void onSuccess();
}
