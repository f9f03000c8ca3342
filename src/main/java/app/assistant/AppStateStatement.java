package app.assistant;

import android.database.sqlite.SQLiteStatement;

/**
 * A write to an app's state in the app registry, by kind: 6 marks the app active, 7 inactive.
 * The app id is bound at index 1.
 */
public final class AppStateStatement {
    public static final int ACTIVATE = 6;
    public static final int DEACTIVATE = 7;

    public final int kind;
    public final SQLiteStatement statement;

    public AppStateStatement(StatementCompiler compiler, int kind) {
        this.kind = kind;
        switch (kind) {
            case ACTIVATE:
                statement = compiler.compile("UPDATE apps SET active = 1 WHERE app_id = ?");
                break;
            case DEACTIVATE:
                statement = compiler.compile("UPDATE apps SET active = 0 WHERE app_id = ?");
                break;
            default:
                throw new IllegalArgumentException("No app state statement of kind " + kind);
        }
    }

    public void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    /** Runs the write; the number of rows changed. */
    public int execute() {
        return statement.executeUpdateDelete();
    }
}
