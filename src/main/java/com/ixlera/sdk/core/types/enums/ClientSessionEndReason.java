/*
 * Why a client session ended, as given to onClientSignedOut.
 */
package com.ixlera.sdk.core.types.enums;

public enum ClientSessionEndReason {
    USER_SIGN_OUT,
    SYSTEM_SIGN_OUT,
    USER_ACCOUNT_DELETED,
    CLIENT_REJECTED
}
