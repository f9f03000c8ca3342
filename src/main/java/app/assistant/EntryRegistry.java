/*
 * Holds one Set of entries, created by SimpleFactories when the registry is built.
 */
package app.assistant;

import java.util.Set;

public final class EntryRegistry {
    public final Set entries;

    public EntryRegistry() {
        entries = SimpleFactories.newLinkedHashSet();
    }
}
