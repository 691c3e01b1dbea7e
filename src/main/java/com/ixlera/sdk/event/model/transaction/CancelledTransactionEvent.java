/*
 * A transaction event of type "cancelled-transaction" whose label is the transaction id. The
 * one-argument constructor passes null params, and the base constructor rejects reserved keys.
 */
package com.ixlera.sdk.event.model.transaction;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.event.TrackerParams;

public final class CancelledTransactionEvent extends TransactionEvent {

    public CancelledTransactionEvent(@NonNull final String transactionId) {
        this(transactionId, null);
    }

    public CancelledTransactionEvent(@NonNull final String transactionId, @Nullable final TrackerParams params) {
        super("cancelled-transaction", transactionId, params);
    }

}
