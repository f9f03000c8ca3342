package app.assistant;

import android.database.sqlite.SQLiteDatabase;

/** Where a DatabaseConnectionManager opens its database (a framework open helper has this shape). */
public interface DatabaseConnection {
    SQLiteDatabase getWritableDatabase();
}
