/*
 * Wraps one validated page, typed by its page kind.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

public class PageItem<T extends BasePage> {

    private final T item;

    public PageItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
