package app.assistant;

import java.util.Map;

/** A mutable map (Kotlin's MutableMap seen from Java); ScopedMap is a separate type of it. */
public interface MutableMapStore<K, V> extends Map<K, V> {
}
