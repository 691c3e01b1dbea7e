/*
 * Stores tracker events as Gson-serialized rows in SQLite and reads them back as DbEvent. Before
 * each insert, addUniqueEvent either clears earlier application-started rows or rejects a
 * duplicate. The duplicate check compares the new event, after a Gson round trip, with the rows
 * returned by getEvents(maxBatchSize). The singleton opens one writable database when it is first
 * created and uses it for every call.
 */
package com.ixlera.sdk.event.persistence.sqllite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.utils.Lh;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.config.EventSDKConfig;
import com.ixlera.sdk.event.persistence.IEventsStorage;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

import java.util.List;

public class SQLiteStorage implements IEventsStorage {

    private static IEventsStorage instance;

    public static IEventsStorage getInstance() {
        if (instance == null) {
            instance = new SQLiteStorage();
        }
        return instance;
    }

    private final Gson gson = ServiceConfig.getInstance().getGson();
    private final SQLiteDatabase db = new EventDbHelper().getWritableDatabase();
    /**
     * Row limit for the duplicate scan in isEventUnique. Its value comes from the config's minimum
     * batch size.
     */
    private final int maxBatchSize = EventSDKConfig.getInstance().getBatchMinSize();

    private SQLiteStorage() {
    }

    @Override
    public boolean addUniqueEvent(final Event event) {
        // The short circuit means an application-started event never goes through the duplicate
        // check. Earlier stored application-started rows are deleted and the new one is always
        // inserted.
        if (deleteAppStarted(event) || isEventUnique(event)) {

            final ContentValues cv = TrackerEventTable.toContentValues(event, gson);
            final long id = db.insert(TrackerEventTable.NAME, null, cv);

            IxleraLh.logUserDebug("Event:\n" + event + "\nwas added successfully!");
            Lh.d(this, "Event with id " + id + " was added: " + event);

            // SQLiteDatabase.insert returns -1 on failure. The success logs above are written
            // either way.
            return id != -1;
        }
        return false;
    }

    @Override
    public List<DbEvent> getEvents() {
        final String query = TrackerEventTable.Queries.getEvents();

        final Cursor cursor = db.rawQuery(query, null);
        return TrackerEventTable.parseCursorAndClose(cursor, gson);
    }

    @Override
    public List<DbEvent> getEvents(final int batchSize) {
        final String query = TrackerEventTable.Queries.getEvents(batchSize);

        final Cursor cursor = db.rawQuery(query, null);
        return TrackerEventTable.parseCursorAndClose(cursor, gson);
    }

    @Override
    public long getEventCount() {
        final String query = TrackerEventTable.Queries.getEventsCount();

        final Cursor cursor = db.rawQuery(query, null);
        // The count query yields one row, and moveToNext positions the cursor on it before
        // getLong(0).
        cursor.moveToNext();
        final long count = cursor.getLong(0);
        cursor.close();

        return count;
    }


    @Override
    public void removeEvent(final DbEvent event) {
        final int deleteResult = db.delete(
                TrackerEventTable.NAME,
                TrackerEventTable.Column._ID + " = " + event.getId(),
                null);

        if (deleteResult > 0) {
            Lh.d(this, "Removing event with id: " + event.getId() + " succeeded");
        } else {
            Lh.e(this, "Removing event with id: " + event.getId() + " failed");
        }
    }

    @Override
    public void removeEvents(final List<DbEvent> eventList) {
        // The per-id deletes commit together. If any delete throws, endTransaction runs without
        // setTransactionSuccessful, and every delete in the batch rolls back.
        db.beginTransaction();
        try {
            for (final DbEvent event : eventList) {
                db.delete(
                        TrackerEventTable.NAME,
                        TrackerEventTable.Column._ID + " = " + event.getId(),
                        null);
            }
            db.setTransactionSuccessful();
            Lh.d(this, "Removing events succeeded");
        } finally {
            db.endTransaction();
            Lh.d(this, "Removing events finished.");
        }
    }

    private boolean isEventUnique(final Event event) {
        // The round trip puts the candidate in the same form as events read back from the table,
        // so Event.equals compares like with like.
        final Event eventDeserialized = TrackerEventTable.serializeAndDeserializeEvent(gson, event);
        for (final DbEvent dbEvent : getEvents(maxBatchSize)) {
            if (eventDeserialized.equals(dbEvent.getEvent())) {
                Lh.d(this, "Event is duplicated");
                return false;
            }
        }
        Lh.d(this, "Event is unique");
        return true;
    }

    /**
     * Returns true for any application-started event, even when no matching rows were stored. This
     * is what lets addUniqueEvent skip the uniqueness check.
     */
    private boolean deleteAppStarted(final Event event) {
        if (event.getType().equals("application-started")) {
            final List<DbEvent> events = getEvents();
            for (final DbEvent dbEvent : events) {
                if (dbEvent.getEvent().getType().equals("application-started")) {
                    removeEvent(dbEvent);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void removeEvents() {
        // A null where clause deletes every row in the table.
        db.delete(TrackerEventTable.NAME, null, null);
    }

}
