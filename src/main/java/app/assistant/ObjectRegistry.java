package app.assistant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Values registered by key, read with ObjectFactories.registeredValue. */
public final class ObjectRegistry {
    public static final Map<Object, Object> ENTRIES = new ConcurrentHashMap<>();

    private ObjectRegistry() {
    }
}
