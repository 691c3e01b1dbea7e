/*
 * SQLite helper for the local event database. It creates the event table on first open and
 * rebuilds it when the version changes.
 */
package com.ixlera.sdk.event.persistence.sqllite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.persistence.sqllite.table.TrackerEventTable;

class EventDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ixlera_events.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Ixlera must already hold an application context when this is constructed.
     */
    EventDbHelper() {
        super(Ixlera.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TrackerEventTable.Queries.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before creating means any stored events are lost on an upgrade.
        db.execSQL(TrackerEventTable.Queries.DROP_TABLE);
        onCreate(db);
    }
}
