package app.assistant;

import android.content.Context;

/**
 * How to open one SQLite database: its name (null for an in-memory one), whether it lives in the
 * no-backup directory, the callback of its schema, whether data may be lost on recovery
 * (openFlag), and whether write-ahead logging is on.
 */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final OpenCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean openFlag;
    public boolean writeAheadLoggingEnabled;

    public OpenHelperConfig(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory, boolean openFlag) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.openFlag = openFlag;
    }
}
