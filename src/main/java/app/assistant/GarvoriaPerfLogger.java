package app.assistant;

import com.facebook.quicklog.QuickPerformanceLogger;

/** Garvoria's performance logging, through the app's performance logger. */
public final class GarvoriaPerfLogger {
    public final QuickPerformanceLogger logger;

    public GarvoriaPerfLogger(QuickPerformanceLogger logger) {
        this.logger = logger;
    }
}
