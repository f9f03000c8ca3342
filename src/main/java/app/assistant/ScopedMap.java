/*
 * Declares a MutableMapStore with the same key and value types and no added members.
 */
package app.assistant;

public interface ScopedMap<K, V> extends MutableMapStore<K, V> {
}
