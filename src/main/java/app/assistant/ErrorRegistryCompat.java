package app.assistant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Errors registered by key, read with ObjectFactories.registeredError. */
public final class ErrorRegistryCompat {
    public static final Map<Object, Throwable> errors = new ConcurrentHashMap<>();

    private ErrorRegistryCompat() {
    }
}
