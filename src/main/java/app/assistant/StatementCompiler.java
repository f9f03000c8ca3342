package app.assistant;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** Compiles the app registry's SQL against its database. */
public final class StatementCompiler {
    public final SQLiteDatabase database;

    public StatementCompiler(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteStatement compile(String sql) {
        return database.compileStatement(sql);
    }
}
