/*
 * Creates the static DefaultTracer once, on the first ensureInitialized call; synchronized so
 * concurrent callers share one.
 */
package app.assistant;

public final class LazyHolder {
    public static DefaultTracer instance;

    public static synchronized void ensureInitialized() {
        if (instance != null) {
            return;
        } else {
            instance = new DefaultTracer(0);
        }
    }

}
