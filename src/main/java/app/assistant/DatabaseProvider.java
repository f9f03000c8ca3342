/*
 * Single-method source of the SQLiteDatabase that each TransactionContext begins transactions on.
 */
package app.assistant;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getDatabase();
}
