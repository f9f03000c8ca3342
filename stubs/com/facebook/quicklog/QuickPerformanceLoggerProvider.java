/* Stand-in for outside code (com.facebook.quicklog.QuickPerformanceLoggerProvider): not available from a served package. */
package com.facebook.quicklog;

/** The process-wide logger, set by whoever builds it (the app's provider). */
public class QuickPerformanceLoggerProvider {
    public static QuickPerformanceLogger qplInstance;

    /** The registered logger, or null when none has been set yet. */
    public static QuickPerformanceLogger getQPLInstance() {
        return qplInstance;
    }
}
