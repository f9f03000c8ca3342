package app.assistant;

import com.facebook.quicklog.QuickPerformanceLogger;

/**
 * A provider of one injected component: get() returns it (built or looked up on demand). The
 * static accessors read the component as the logger type the caller expects.
 */
public interface LoggerHolder {
    Object get();

    /** The holder's component as the performance (marker) logger. */
    static QuickPerformanceLogger getLogger(LoggerHolder holder) {
        return (QuickPerformanceLogger) holder.get();
    }

    static QuickPerformanceLogger getQpl(LoggerHolder holder) {
        return (QuickPerformanceLogger) holder.get();
    }

    /** The holder's component as the event logger. */
    static EventLogger getEventLogger(LoggerHolder holder) {
        return (EventLogger) holder.get();
    }

    static EventLogger eventLoggerOf(LoggerHolder holder) {
        return (EventLogger) holder.get();
    }
}
