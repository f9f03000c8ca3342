package app.assistant;

import com.facebook.quicklog.QuickPerformanceLoggerImpl;

/**
 * The performance logger used where none has been registered: it keeps markers in memory and
 * writes them to logcat only.
 */
public final class DefaultHolderFactory extends QuickPerformanceLoggerImpl {
}
