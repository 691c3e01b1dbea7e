package com.ixlera.sdk.event.model.products.cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.model.UnitPrice;

import java.util.List;

/**
 * An Event subclass that handles cart events.
 *
 */
abstract class CartEvent extends Event {

    /**
     * Keys this event owns. The constructor rejects any of them already present in params, but the
     * setters below overwrite them freely.
     */
    private enum Params {
        SKU("sku"),
        NAME("name"),
        CATEGORY("category"),
        CATEGORIES("categories"),
        OFFLINE("offline"),
        REGULAR_UNIT_PRICE("regularUnitPrice"),
        DISCOUNTED_UNIT_PRICE("discountedUnitPrice"),
        FINAL_UNIT_PRICE("finalUnitPrice"),
        URL("url"),
        PRODUCER("producer"),
        QUANTITY("quantity"),
        ;
        final private String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    /**
     * Instantiates a new Cart event.
     *
     * @param eventType   the event type
     * @param category    the category
     * @param action      the action
     * @param sku         the sku
     * @param unitPrice   the unit price
     * @param quantity      the quantity of the product
     * @param trackerParams the tracker params
     */
    CartEvent(@NonNull String eventType, @NonNull String category, @NonNull String action, @NonNull String sku, @NonNull UnitPrice unitPrice, int quantity, @Nullable TrackerParams trackerParams) {
        super(eventType, category, action, trackerParams);

        // Checks every key in the enum, not only the three written next, so a preset "name" or
        // "url" also throws.
        for(Params param: Params.values()) {
            if (params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }

        params.put(Params.SKU.getKeyName(), sku);
        // The required unit price is stored as the final price. Regular and discounted prices are
        // set only through their own setters.
        params.put(Params.FINAL_UNIT_PRICE.getKeyName(), unitPrice);
        // Quantity is stored as given; zero or negative values are not rejected here.
        params.put(Params.QUANTITY.getKeyName(), quantity);
    }

    /**
     * Sets a list of categories related to the product.
     *
     * @param categories the list of categories.
     */
    public void setCategories(List<String> categories) {
        // Writes "categories", separate from the single "category" key, so both may be sent. A
        // later call replaces the earlier list.
        params.put(Params.CATEGORIES.getKeyName(), categories);
    }

    /**
     * Sets category limited to the product.
     *
     * @param category the category.
     */
    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    /**
     * Sets discounted price of the product.
     *
     * @param discountedPrice the discounted price stored in UnitPrice object.
     */
    public void setDiscountedPrice(UnitPrice discountedPrice) {
        params.put(Params.DISCOUNTED_UNIT_PRICE.getKeyName(), discountedPrice);
    }

    /**
     * Sets name of the product.
     *
     * @param name a product name.
     */
    public void setName(String name) {
        params.put(Params.NAME.getKeyName(), name);
    }

    /**
     * Sets a flag which is set to sign if the product is offline.
     *
     * @param offline if <b>true</b> the product is offline
     */
    public void setOffline(boolean offline) {
        // Stored as a boolean, so calling this always sends the key, even when false.
        params.put(Params.OFFLINE.getKeyName(), offline);
    }

    /**
     * Sets a producer of the product.
     *
     * @param producer a producer name.
     */
    public void setProducer(String producer) {
        params.put(Params.PRODUCER.getKeyName(), producer);
    }

    /**
     * Sets regular price of the product.
     *
     * @param regularPrice the regular price stored in UnitPrice object.
     */
    public void setRegularPrice(UnitPrice regularPrice) {
        params.put(Params.REGULAR_UNIT_PRICE.getKeyName(), regularPrice);
    }

    /**
     * Sets product url.
     *
     * @param productLink a product url.
     */
    public void setUrl(String productLink) {
        params.put(Params.URL.getKeyName(), productLink);
    }
}
