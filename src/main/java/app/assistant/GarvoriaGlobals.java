package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

/** Values Garvoria shares across all its trees, by name. */
public final class GarvoriaGlobals {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
