/*
 * Maps clients to the SQLite Client table. It holds the column names and DDL, builds SELECT
 * statements as strings, turns a Client or DbClient into ContentValues, and rebuilds DbClient
 * objects from a cursor. String values in WHERE clauses are quoted through escape; numeric ids are
 * appended directly. Only the DbClient overload writes _id; otherwise SQLite assigns it.
 */
package com.ixlera.sdk.core.persistence.sqllite.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.annotation.NonNull;

import com.ixlera.sdk.client.persistence.Client;
import com.ixlera.sdk.core.persistence.sqllite.DbClient;

import java.util.ArrayList;
import java.util.List;

public class ClientTable {

    public static final String NAME = "Client";

    public interface Column {
        String _ID = "_id";
        String UUID = "Uuid";
        String CUSTOM_IDENTIFIER = "CustomIdentifier";
        String CUSTOM_EMAIL = "CustomEmail";
        String LOGIN = "Login";
        String PASSWORD = "Password";
    }

    public static class Queries {
        /**
         * Uuid is the only required text column. With AUTOINCREMENT, SQLite does not reuse the ids
         * of deleted rows.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + NAME + " (" +
                Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Column.UUID + " TEXT NOT NULL, " +
                Column.CUSTOM_IDENTIFIER + " TEXT NULL, " +
                Column.CUSTOM_EMAIL + " TEXT NULL, " +
                Column.LOGIN + "  TEXT NULL, " +
                Column.PASSWORD + "  TEXT NULL);";

        /**
         * IF EXISTS keeps this from failing when the table is absent.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + NAME + ";";

        public static String getClients() {
            return "SELECT * FROM " + NAME;
        }

        public static String getClientsByCustomIdentifier(String customIdentifier) {
            return "SELECT * FROM " + NAME + " WHERE " + Column.CUSTOM_IDENTIFIER + " = " + escape(customIdentifier) + ";";
        }

        public static String getClientsById(long dbId) {
            // dbId is numeric, so it is appended unquoted; for example, 5 gives WHERE _id = 5;.
            return "SELECT * FROM " + NAME + " WHERE " + Column._ID + " = " + dbId + ";";
        }

        public static String getClientByLogin(String login) {
            return "SELECT * FROM " + NAME + " WHERE " + Column.LOGIN + " = " + escape(login) + ";";
        }

        // Quotes a value as an SQL string literal
        private static String escape(String value) {
            // sqlEscapeString wraps the value in single quotes and doubles any inner quote, so
            // O'Neil becomes 'O''Neil'. A null becomes NULL, and because "= NULL" is never true in
            // SQL, such a query matches no rows.
            return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
        }
    }

    public static ContentValues toContentValues(Client client) {
        ContentValues cv = new ContentValues();

        cv.put(Column.UUID, client.getUuid());
        cv.put(Column.CUSTOM_IDENTIFIER, client.getCustomIdentifier());
        cv.put(Column.CUSTOM_EMAIL, client.getCustomEmail());
        cv.put(Column.LOGIN, client.getLogin());
        // The column holds the encrypted form; parseCursor restores it with setEncryptedPassword,
        // so the value round-trips unchanged.
        cv.put(Column.PASSWORD, client.getEncryptedPassword());

        return cv;
    }

    public static ContentValues toContentValues(DbClient client) {
        ContentValues cv = toContentValues(client.getClient());
        // Adds the existing row id, which the Client overload leaves out.
        cv.put(Column._ID, client.getId());
        return cv;
    }

    @NonNull
    public static List<DbClient> parseCursor(Cursor cursor) {

        List<DbClient> clients = new ArrayList<>();

        try {
            // The cursor starts before the first row, so each row is visited once; an empty result
            // yields an empty list.
            while (cursor.moveToNext()) {

                // Columns are found by name, so this works with SELECT * whatever the column
                // order.
                long id = cursor.getInt(cursor.getColumnIndex(ClientTable.Column._ID));
                String customIdentifier = cursor.getString(cursor.getColumnIndex(ClientTable.Column.CUSTOM_IDENTIFIER));
                String customEmail = cursor.getString(cursor.getColumnIndex(ClientTable.Column.CUSTOM_EMAIL));
                String uuid = cursor.getString(cursor.getColumnIndex(ClientTable.Column.UUID));
                String login = cursor.getString(cursor.getColumnIndex(ClientTable.Column.LOGIN));
                String password = cursor.getString(cursor.getColumnIndex(ClientTable.Column.PASSWORD));

                Client client = new Client(uuid);
                client.setLogin(login);
                client.setEncryptedPassword(password);
                client.setCustomIdentifier(customIdentifier);
                client.setCustomEmail(customEmail);

                DbClient dbClient = new DbClient(id, client);
                clients.add(dbClient);

            }
        } finally {
            // The cursor is closed even if parsing throws, so callers must not reuse it
            // afterwards.
            cursor.close();
        }

        return clients;
    }

}
