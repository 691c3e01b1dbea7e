/*
 * Maps tracker events to and from the SQLite table named by NAME. toContentValues flattens one
 * event into a row, storing the time as epoch milliseconds and both parameter maps as Gson JSON
 * text. parseCursorAndClose reads rows in that same layout back into DbEvent entries, rebuilding
 * each event through EventWrapper. Column supplies the names used by the writer, the reader and
 * the schema in Queries, so a rename there changes all three together.
 * serializeAndDeserializeEvent runs the same JSON round trip in memory without touching the
 * database.
 */
package com.ixlera.sdk.event.persistence.sqllite.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.persistence.sqllite.DbEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class TrackerEventTable {

    public static final String NAME = "TrackerEvent";

    /**
     * Creates ContentValues object from tracker Event.
     *
     * @param trackerEvent - event to create ContentValues from.
     * @param gson         - instance of Gson serializer.
     * @return ContentValues object created from tracker Event.
     */
    public static ContentValues toContentValues(Event trackerEvent, Gson gson) {
        // Each Column key here must match the CREATE_TABLE schema; Type is the only NOT NULL
        // column, so an event with a null type fails on insert.
        ContentValues cv = new ContentValues();
        cv.put(Column.TYPE, trackerEvent.getType());
        // The Date becomes epoch milliseconds for the INTEGER Time column; parseCursorAndClose
        // turns it back with new Date(long).
        cv.put(Column.TIME, trackerEvent.getEventTime().getTime());
        cv.put(Column.LABEL, trackerEvent.getLabel());
        cv.put(Column.ACTION, trackerEvent.getAction());
        // A null map is written as the JSON text null and decodes back to null; values return
        // through Gson's Object handling, so with default settings a stored 5 reads back as 5.0.
        cv.put(Column.PARAMS, gson.toJson(trackerEvent.getParams()));
        cv.put(Column.CLIENT, gson.toJson(trackerEvent.getClientParams()));
        return cv;
    }

    /**
     * Parses cursor and create list of db events.
     *
     * @param cursor - cursor to parse from.
     * @param gson   - instance of Gson serializer.
     * @return - list of db events parsed from cursor.
     */
    @NonNull
    public static List<DbEvent> parseCursorAndClose(Cursor cursor, Gson gson) {
        // An empty cursor yields an empty list; each row adds exactly one DbEvent.
        List<DbEvent> events = new ArrayList<>();

        try {
            while (cursor.moveToNext()) {
                // Column indexes are looked up by name on every row, so the result does not depend
                // on the column order of SELECT * or CREATE_TABLE.
                long id = cursor.getInt(cursor.getColumnIndex(Column._ID));
                String type = cursor.getString(cursor.getColumnIndex(Column.TYPE));
                Date time = new Date(cursor.getLong(cursor.getColumnIndex(Column.TIME)));
                String label = cursor.getString(cursor.getColumnIndex(Column.LABEL));
                String action = cursor.getString(cursor.getColumnIndex(Column.ACTION));
                String paramsJson = cursor.getString(cursor.getColumnIndex(Column.PARAMS));
                String clientJson = cursor.getString(cursor.getColumnIndex(Column.CLIENT));
                // The anonymous TypeToken subclass keeps the full generic HashMap<String, Object>
                // type available to Gson at runtime.
                HashMap<String, Object> params = gson.fromJson(paramsJson, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> clientParams = gson.fromJson(clientJson, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // EventWrapper lets the stored time be restored on the rebuilt event; the row id
                // travels separately in DbEvent.
                Event event = new EventWrapper(type, action, label, params, clientParams, time);
                events.add(new DbEvent(id, event));
            }
        } finally {
            // The cursor is closed even when parsing throws, so callers must not use it after this
            // call.
            cursor.close();
        }

        return events;
    }

    /**
     * Copies an event by writing both parameter maps to JSON and reading them back, so the copy
     * holds maps shaped as parseCursorAndClose would return them; type, action, label and event
     * time are passed as they are.
     */
    public static Event serializeAndDeserializeEvent(Gson gson, Event sourceEvent) {
        String paramsJson = gson.toJson(sourceEvent.getParams());
        String clientJson = gson.toJson(sourceEvent.getClientParams());
        HashMap<String, Object> params = gson.fromJson(paramsJson, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        HashMap<String, Object> clients = gson.fromJson(clientJson, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return new EventWrapper(sourceEvent.getType(), sourceEvent.getAction(), sourceEvent.getLabel(), params, clients, sourceEvent.getEventTime());
    }

    /**
     * Column names shared by toContentValues, parseCursorAndClose and the SQL in Queries; _id is
     * the autoincrement primary key.
     */
    public interface Column {

        String _ID = "_id";
        String TYPE = "Type";
        String TIME = "Time";
        String LABEL = "Label";
        String ACTION = "Action";
        String PARAMS = "Params";
        String CLIENT = "Client";

    }

    public static class Queries {
        /**
         * IF NOT EXISTS makes repeated creation a no-op; action, label and both JSON columns
         * accept null.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + NAME + " (" +
                        Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        Column.TYPE + " TEXT NOT NULL, " +
                        Column.TIME + " INTEGER, " +
                        Column.LABEL + " TEXT NULL, " +
                        Column.ACTION + " TEXT NULL, " +
                        Column.CLIENT + " TEXT NULL, " +
                        Column.PARAMS + " TEXT NULL" +
                        ");";
        /**
         * Removes the table with all stored events; IF EXISTS makes it a no-op when the table is
         * absent.
         */
        public static final String DROP_TABLE =
                "DROP TABLE IF EXISTS " + NAME + ";";

        public static String getEvents() {
            return "SELECT * FROM " + NAME + ";";
        }

        public static String getEventsCount() {
            return "SELECT COUNT(*) FROM " + NAME + ";";
        }

        /**
         * Returns at most limit rows, for example limit 10 gives SELECT * FROM TrackerEvent LIMIT
         * 10; no ORDER BY is given, so which rows come back is left to SQLite.
         */
        public static String getEvents(long limit) {
            return "SELECT * FROM " + NAME + " LIMIT " + limit + ";";
        }

    }
}
