/*
 * Callback interface that receives one item of data from a call.
 */
package com.ixlera.sdk.core.net;

public interface DataListener<T> {
    void onData(T data);
}
