package app.assistant;

import java.util.concurrent.ExecutorService;

/**
 * Hears config changes of every native MobileConfig manager (one shared instance, see
 * NativeManagerHolder); the changes are handled on executor, which the last manager made sets.
 */
public final class NonDiConfigChangeListener {
    /** Set under this object's lock. */
    public ExecutorService executor;
}
