/*
 * Base of every tracked event, serialized by Gson under the names shown. Subclasses fix the type.
 * params starts as the caller's map, or as a copy taken from TrackerParams. Package code then adds
 * source, identifier and email to params and sets the client map and the time. Because params is
 * mutable and part of equality, an event must not be changed while it sits in a hashed collection.
 */
package com.ixlera.sdk.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * An event for Tracker.send. Two events are equal when all but their time is equal, so the queue
 * keeps one of two identical events.
 */
public abstract class Event {

    @SerializedName("type")
    private final String type;
    @SerializedName("action")
    private final String action;
    @SerializedName("label")
    private final String label;
    /**
     * Never null after construction. When a HashMap is passed in, it is shared with the caller.
     */
    @SerializedName("params")
    protected HashMap<String, Object> params;
    /**
     * Null until setClientParams is called; it takes part in equality.
     */
    @SerializedName("client")
    private HashMap<String, Object> clientParams;
    /**
     * Left out of equals and hashCode.
     */
    @SerializedName("time")
    private Date eventTime;

    protected Event(@NonNull String type, @Nullable String action, @Nullable String label,
                    @Nullable HashMap<String, Object> params) {
        this.type = type;
        this.action = action;
        this.label = label;
        // A passed map is kept as is, not copied, so later changes by the caller show up in the
        // event.
        this.params = params == null ? new HashMap<String, Object>() : params;
    }

    protected Event(@NonNull String type, @Nullable String action, @Nullable String label,
                    @Nullable TrackerParams params) {
        // TrackerParams.getParams returns a copy, so an event built this way owns its map.
        this(type, action, label, params == null ? null : params.getParams());
    }

    /**
     * Events built through this constructor have a null action.
     */
    protected Event(@NonNull String type, @Nullable String label, @Nullable TrackerParams params) {
        this(type, null, label, params);
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, Object> getClientParams() {
        return clientParams;
    }

    public void setClientParams(HashMap<String, Object> clientParams) {
        this.clientParams = clientParams;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * These three methods write into params under fixed keys and replace any value the caller put
     * under the same key. For example, a caller's "source" entry becomes "android".
     */
    void addSource() {
        params.put("source", "android");
    }

    void addCustomIdentifier(String customIdentifier) {
        params.put("customIdentify", customIdentifier);
    }

    void addCustomEmail(String customEmail) {
        params.put("email", customEmail);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        Event event = (Event) o;
        // Objects.equals tolerates null fields. Two events with the same fields sent at different
        // times compare equal.
        return Objects.equals(type, event.type) && Objects.equals(action, event.action)
                && Objects.equals(label, event.label) && Objects.equals(params, event.params)
                && Objects.equals(clientParams, event.clientParams);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals. Changing params after insertion into a hashed
        // collection changes the hash.
        return Objects.hash(type, action, label, params, clientParams);
    }

    @Override
    public String toString() {
        return "Event{type=" + type + ", action=" + action + ", label=" + label + ", params=" + params
                + ", client=" + clientParams + ", time=" + eventTime + "}";
    }
}
