/*
 * Value holder for a posted notification, with every field set at construction.
 */
package com.ixlera.sdk.injector.callback.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A notification that the SDK posted: its id, title, body, link and the push's data.
 */
public class NotificationInfo {

    private final int id;
    private final String title;
    private final String body;
    private final String url;
    private final HashMap<String, String> data;

    public NotificationInfo(int id, String title, String body, String url, Map<String, String> data) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.url = url;
        // Copied so that later changes to the caller's map do not show here; a null map throws
        // NullPointerException.
        this.data = new HashMap<>(data);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the internal map itself, so changes made by a caller show up in this object.
     */
    public HashMap<String, String> getData() {
        return data;
    }
}
