package app.assistant;

/** The app's cache directory path, which the assistant client's responses are written under. */
public final class CachePathHolder {
    /** Read when the class is first used, so the application must be started by then. */
    public static final String path = AppContext.get().getCacheDir().getPath();

    private CachePathHolder() {
    }
}
