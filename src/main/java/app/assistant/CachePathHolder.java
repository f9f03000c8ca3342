package app.assistant;

/**
 * The app's cache directory path, where the assistant client keeps its responses and the keyboard
 * its models. Read when the class is first used, so the application context must be set by then.
 */
public final class CachePathHolder {
    public static final String path = AppContext.get().getCacheDir().getAbsolutePath();

    private CachePathHolder() {
    }
}
