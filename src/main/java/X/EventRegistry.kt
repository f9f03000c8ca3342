package X

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each posted event to the listeners registered for its class, on the posting thread. */
class EventRegistry {
    private class Entry(val type: Class<*>, val listener: (Any) -> Unit)

    private val entries = CopyOnWriteArrayList<Entry>()

    @Suppress("UNCHECKED_CAST")
    fun <T> register(listener: (T) -> Unit, type: Class<T>) {
        entries.add(Entry(type, listener as (Any) -> Unit))
    }

    fun <T> unregister(listener: (T) -> Unit) {
        entries.removeAll { it.listener === listener }
    }

    /** Delivers event to every listener whose class it is an instance of. */
    fun post(event: Any) {
        for (entry in entries) {
            if (entry.type.isInstance(event)) {
                entry.listener(event)
            }
        }
    }
}
