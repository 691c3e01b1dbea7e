/*
 * Callback interface for a success signal that carries no data.
 */
package com.ixlera.sdk.core.net;

public interface SuccessListener {
    void onSuccess();

}
