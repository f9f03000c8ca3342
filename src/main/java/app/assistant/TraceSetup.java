package app.assistant;

import com.facebook.systrace.Systrace;

/**
 * One-time set-up before a trace tag is queried: makes sure Systrace's static state (the enabled
 * tags) is loaded.
 */
public final class TraceSetup {
    private static boolean initialized;

    private TraceSetup() {
    }

    public static synchronized void ensureInitialized() {
        if (!initialized) {
            String[][] state = Systrace.argumentBuffers;
            initialized = state != null;
        }
    }
}
