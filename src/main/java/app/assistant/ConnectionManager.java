package app.assistant;

import android.database.sqlite.SQLiteDatabase;

/** The open database connections of a Room database: the SQLite database they go to. */
public final class ConnectionManager {
    public final SQLiteDatabase database;

    public ConnectionManager(SQLiteDatabase database) {
        this.database = database;
    }
}
