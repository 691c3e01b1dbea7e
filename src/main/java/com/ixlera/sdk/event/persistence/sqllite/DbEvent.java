/*
 * Pairs a deserialized event with its storage row id. That id is the key removeEvent and
 * removeEvents use for deletion.
 */
package com.ixlera.sdk.event.persistence.sqllite;

import com.ixlera.sdk.event.Event;

public final class DbEvent {

    private final long id;
    private final Event event;

    public DbEvent(final long id, final Event event) {
        this.id = id;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public Event getEvent() {
        return event;
    }

}
