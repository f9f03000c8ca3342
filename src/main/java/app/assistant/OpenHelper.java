package app.assistant;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework open helper of one database: it opens name at callback's version and hands
 * create, upgrade and open to callback; ref keeps the database it opened.
 * allowDataLossOnRecovery tells whether a corrupt file may be deleted and made anew.
 */
public final class OpenHelper extends SQLiteOpenHelper {
    public final OpenCallback callback;
    public final DatabaseRef ref;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, OpenCallback callback, DatabaseRef ref, String name, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.getVersion());
        this.callback = callback;
        this.ref = ref;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ref.database = db;
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ref.database = db;
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ref.database = db;
        callback.onOpen(db);
    }
}
