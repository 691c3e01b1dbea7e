/*
 * Base for transaction events: it reserves a fixed set of param keys and offers typed setters that
 * write those keys into the inherited params map. Subclasses pass only a type string, a label and
 * optional caller params to the constructor. The constructor checks the caller's entries against
 * the reserved names, so reserved keys can enter the map only through the setters.
 */
package com.ixlera.sdk.event.model.transaction;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.model.Product;
import com.ixlera.sdk.event.model.model.UnitPrice;

import java.util.Date;
import java.util.List;

abstract class TransactionEvent extends Event {

    /**
     * Key names owned by this event type. The constructor rejects caller params that use any of
     * them, and each setter writes to exactly one of them.
     */
    private enum Params {
        DISCOUNT_AMOUNT("discountAmount"),
        DISCOUNT_CODE("discountCode"),
        DISCOUNT_PERCENT("discountPercent"),
        ORDER_ID("orderId"),
        ORDER_STATUS("orderStatus"),
        PAYMENT_INFO("paymentInfo"),
        PRODUCTS("products"),
        RECORDED_AT("recordedAt"),
        REVENUE("revenue"),
        VALUE("value");

        private final String keyName;

        Params(final String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    TransactionEvent(@NonNull final String type,
            @NonNull final String label,
            @Nullable final TrackerParams params) {
        super(type, label, params);
        // Runs after super() has filled this.params. If params contain "orderId", for example,
        // this throws with a message naming ORDER_ID, the enum constant's name rather than the key
        // string.
        for (final Params p : Params.values()) {
            if (this.params.containsKey(p.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + p + " is reserved for this type of event. Please choose different key name.");
            }
        }
    }

    /**
     * Each setter puts straight into the map, so a second call with the same key replaces the
     * earlier value instead of throwing.
     */
    public void setDiscountAmount(final UnitPrice discountAmount) {
        this.params.put(Params.DISCOUNT_AMOUNT.getKeyName(), discountAmount);
    }

    public void setDiscountCode(final String discountCode) {
        this.params.put(Params.DISCOUNT_CODE.getKeyName(), discountCode);
    }

    public void setDiscountPercent(final float discountPercent) {
        this.params.put(Params.DISCOUNT_PERCENT.getKeyName(), discountPercent);
    }

    public void setOrderId(final String orderId) {
        this.params.put(Params.ORDER_ID.getKeyName(), orderId);
    }

    public void setOrderStatus(final String orderStatus) {
        this.params.put(Params.ORDER_STATUS.getKeyName(), orderStatus);
    }

    public void setPaymentInfo(final Object paymentInfo) {
        this.params.put(Params.PAYMENT_INFO.getKeyName(), paymentInfo);
    }

    public void setProducts(final List<Product> products) {
        this.params.put(Params.PRODUCTS.getKeyName(), products);
    }

    public void setRecordedAt(final Date recordedAt) {
        this.params.put(Params.RECORDED_AT.getKeyName(), recordedAt);
    }

    public void setRevenue(final UnitPrice revenue) {
        this.params.put(Params.REVENUE.getKeyName(), revenue);
    }

    public void setValue(final UnitPrice value) {
        this.params.put(Params.VALUE.getKeyName(), value);
    }

}
