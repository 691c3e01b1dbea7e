/*
 * Immutable Gson model of a price: an amount held as a double and a currency string.
 */
package com.ixlera.sdk.event.model.model;

import com.google.gson.annotations.SerializedName;

public class UnitPrice {

    @SerializedName("amount")
    private final double amount;
    @SerializedName("currency")
    private final String currency;

    public UnitPrice(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
