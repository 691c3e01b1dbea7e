/*
 * Keeps the client in SQLite. Saving deletes every existing row, inserts the new client and reads
 * it back by its generated id. Reading returns the first row, or null when the table is empty.
 */
package com.ixlera.sdk.core.persistence.sqllite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import com.ixlera.sdk.client.persistence.Client;
import com.ixlera.sdk.core.persistence.IClientStorage;
import com.ixlera.sdk.core.persistence.sqllite.table.ClientTable;

import java.util.List;

public class CoreStorage implements IClientStorage {

    private final SQLiteDatabase db = CoreDbHelper.getInstance().getWritableDatabase();

    @Override
    public DbClient saveClient(Client client) {

        // An empty where clause deletes all rows, so after saving only the new client remains.
        db.delete(ClientTable.NAME, "", null);

        ContentValues cv = ClientTable.toContentValues(client);
        // insert returns -1 on failure; no row has that id, so null comes back.
        long dbId = db.insert(ClientTable.NAME, null, cv);
        return getClient(dbId);
    }

    @Nullable
    @Override
    public DbClient getClient() {
        List<DbClient> clients = getClients();
        // If several rows exist, the first in query order is returned.
        return clients.size() > 0 ? clients.get(0) : null;
    }

    private List<DbClient> getClients() {
        String query = ClientTable.Queries.getClients();

        Cursor cursor = db.rawQuery(query, null);
        return ClientTable.parseCursor(cursor);
    }

    private DbClient getClient(long dbId) {
        String query = ClientTable.Queries.getClientsById(dbId);

        Cursor cursor = db.rawQuery(query, null);
        List<DbClient> clients = ClientTable.parseCursor(cursor);
        return clients.size() > 0 ? clients.get(0) : null;
    }
}
