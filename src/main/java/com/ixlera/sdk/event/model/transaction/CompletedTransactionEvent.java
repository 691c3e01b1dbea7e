/*
 * A transaction event of type "completed-transaction" whose label is the transaction id. The
 * one-argument constructor passes null params, and the base constructor rejects reserved keys.
 */
package com.ixlera.sdk.event.model.transaction;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.event.TrackerParams;

public final class CompletedTransactionEvent extends TransactionEvent {

    public CompletedTransactionEvent(@NonNull final String transactionId) {
        this(transactionId, null);
    }

    public CompletedTransactionEvent(@NonNull final String transactionId, @Nullable final TrackerParams params) {
        super("completed-transaction", transactionId, params);
    }

}
