/*
 * Supplies the database by reading the connection manager's lazy databaseSupplier on every call.
 */
package app.assistant;

import android.database.sqlite.SQLiteDatabase;

public final class DefaultDatabaseProvider implements DatabaseProvider {
    public final DatabaseConnectionManager connectionManager;

    public DefaultDatabaseProvider(DatabaseConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public final SQLiteDatabase getDatabase() {
        // The supplier's value is cast, so a value that is not an SQLiteDatabase fails here with
        // ClassCastException.
        return (SQLiteDatabase) this.connectionManager.databaseSupplier.get();
    }
}
