/*
 * Sign-in and sign-out callbacks. A sign-out carries its ClientSessionEndReason.
 */
package com.ixlera.sdk.client.model.listener;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public interface IClientStateChangeListener {

    void onClientSignedIn();

    void onClientSignedOut(ClientSessionEndReason reason);
}
