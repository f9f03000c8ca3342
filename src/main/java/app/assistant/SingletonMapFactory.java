package app.assistant;

import java.util.Collections;
import java.util.Map;

/** Read-only maps of one entry. */
public final class SingletonMapFactory {
    private SingletonMapFactory() {
    }

    public static Map mapOf(Object key, Object value) {
        return Collections.singletonMap(key, value);
    }

    public static Map singletonMap(Object key, Object value) {
        return Collections.singletonMap(key, value);
    }
}
