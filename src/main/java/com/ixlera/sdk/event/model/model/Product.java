/*
 * Immutable Gson model of a product line: its sku, name, quantity and final unit price, serialized
 * under the names shown.
 */
package com.ixlera.sdk.event.model.model;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("sku")
    private final String sku;
    @SerializedName("name")
    private final String name;
    /**
     * A double, so fractional quantities such as 1.5 can be sent.
     */
    @SerializedName("quantity")
    private final double quantity;
    @SerializedName("finalUnitPrice")
    private final UnitPrice finalUnitPrice;

    public Product(String sku, String name, double quantity, UnitPrice finalUnitPrice) {
        this.sku = sku;
        this.name = name;
        this.quantity = quantity;
        this.finalUnitPrice = finalUnitPrice;
    }
}
