package app.assistant;

import android.database.sqlite.SQLiteDatabase;

/** The schema side of an opened database: its version, and what to do on create, upgrade and open. */
public interface OpenCallback {
    int getVersion();

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    void onOpen(SQLiteDatabase db);
}
