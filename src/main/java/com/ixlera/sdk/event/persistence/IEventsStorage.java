/*
 * Persistent queue of tracker events. Reads return DbEvent wrappers whose row ids are what the
 * remove methods use to delete specific entries.
 */
package com.ixlera.sdk.event.persistence;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.List;

public interface IEventsStorage {

    boolean addUniqueEvent(final Event event);

    List<DbEvent> getEvents();

    List<DbEvent> getEvents(final int batchSize);

    long getEventCount();

    void removeEvent(final DbEvent event);

    void removeEvents(final List<DbEvent> eventList);

    /**
     * Empties the queue.
     */
    void removeEvents();

}
