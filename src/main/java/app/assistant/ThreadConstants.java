/*
 * Shared defaults: a null-returning initializer and the main thread's id.
 */
package app.assistant;

public abstract class ThreadConstants {
    public static final FloatSupplier DEFAULT_PROVIDER = NullProvider.INSTANCE;
    public static final long MAIN_THREAD_ID = HashUtils.mainThread().getId();
}
