package app.assistant;

import android.database.sqlite.SQLiteDatabase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The app registry's store: a table apps(app_id, active) in its database, written one statement at
 * a time off the main thread.
 */
public final class AppRegistryStore {
    /** The registry's database and the compiler of its statements. */
    public static final class Database {
        public final SQLiteDatabase sqlite;
        public final StatementCompiler statements;

        public Database(SQLiteDatabase sqlite) {
            this.sqlite = sqlite;
            this.sqlite.execSQL("CREATE TABLE IF NOT EXISTS apps (app_id TEXT PRIMARY KEY NOT NULL, active INTEGER NOT NULL DEFAULT 0)");
            this.statements = new StatementCompiler(sqlite);
        }
    }

    /** Runs writes on the IO dispatcher. */
    public static final class Writer {
        /** Runs statement and suspends until it is done; the number of rows changed. */
        public Object execute(AppStateStatement statement, Continuation continuation) {
            return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> statement.execute(), continuation);
        }
    }

    public final Database database;
    public final Writer writer = new Writer();

    public AppRegistryStore(SQLiteDatabase sqlite) {
        this.database = new Database(sqlite);
    }
}
