package app.assistant;

import android.util.Log;

/**
 * LegacyLogger's starting logger: writes to android.util.Log. It keeps its own level, which the
 * callers check before logging.
 */
public class DefaultLogger implements Logger2 {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    /** Android's priority scale: 2 verbose up to 7 assert. Warnings and above pass at first. */
    private volatile int level = Log.WARN;

    DefaultLogger() {
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void debugThrowable(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void errorThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public boolean isLoggable(int level) {
        return this.level <= level;
    }

    @Override
    public void logAtLevel(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void verboseThrowable(String tag, String message, Throwable throwable) {
        Log.v(tag, message, throwable);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void warnThrowable(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    @Override
    public void wtf(String tag, String message) {
        Log.wtf(tag, message);
    }

    @Override
    public void wtfThrowable(String tag, String message, Throwable throwable) {
        Log.wtf(tag, message, throwable);
    }
}
