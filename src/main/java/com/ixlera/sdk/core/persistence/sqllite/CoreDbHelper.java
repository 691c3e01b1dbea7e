/*
 * Lazy singleton SQLiteOpenHelper for ixlera_core.db, whose only table is ClientTable. The
 * database is created on first open. Any version change drops the table and recreates it empty.
 */
package com.ixlera.sdk.core.persistence.sqllite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.sqllite.table.ClientTable;

public class CoreDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ixlera_core.db";
    private static final int DATABASE_VERSION = 1;

    private static CoreDbHelper instance;

    private CoreDbHelper() {
        // Takes its context from Ixlera, so getInstance must not run before Ixlera.init.
        super(Ixlera.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static CoreDbHelper getInstance() {
        if (instance == null) {
            instance = new CoreDbHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ClientTable.Queries.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored client rows are lost here. onCreate then rebuilds the empty table.
        db.execSQL(ClientTable.Queries.DROP_TABLE);
        onCreate(db);
    }
}
