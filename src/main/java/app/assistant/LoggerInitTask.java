package app.assistant;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

/**
 * The logger's first task on its thread: opens (creating when needed) the log database with its
 * "entries" table of event, event data and interaction rows. Without an application yet, or when
 * the database can't be opened, the logger keeps logging to the log only.
 */
public final class LoggerInitTask implements Runnable {
    private final AssistantLogger logger;

    public LoggerInitTask(AssistantLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        Context context = AppContext.getApplication();
        if (context == null) {
            return;
        }
        try {
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
                    context.getDatabasePath("assistant_logger.db"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "event TEXT, event_data TEXT, interaction TEXT)");
            logger.mLogDatabase = database;
        } catch (SQLiteException e) {
            LoggerFacade.logErrorThrowable("AssistantLogger", "Could not open the log database", e);
        }
    }
}
