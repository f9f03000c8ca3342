package app.assistant;

/**
 * The facade's starting logger: it keeps a level, so the level checks work, but drops every
 * message.
 */
public final class NoOpLogger implements Logger2 {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    /** Android's priority scale: 2 verbose up to 7 assert. */
    private volatile int level = 5;

    private NoOpLogger() {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void debugThrowable(String tag, String message, Throwable throwable) {
    }

    @Override
    public void error(String tag, String message) {
    }

    @Override
    public void errorThrowable(String tag, String message, Throwable throwable) {
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void info(String tag, String message) {
    }

    @Override
    public boolean isLoggable(int level) {
        return this.level <= level;
    }

    @Override
    public void logAtLevel(int level, String tag, String message) {
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void verbose(String tag, String message) {
    }

    @Override
    public void verboseThrowable(String tag, String message, Throwable throwable) {
    }

    @Override
    public void warn(String tag, String message) {
    }

    @Override
    public void warnThrowable(String tag, String message, Throwable throwable) {
    }

    @Override
    public void wtf(String tag, String message) {
    }

    @Override
    public void wtfThrowable(String tag, String message, Throwable throwable) {
    }
}
