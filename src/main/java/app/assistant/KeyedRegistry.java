/*
 * Base for registries; each instance gets its own HashMap of entries from ClassRefs.
 */
package app.assistant;

import java.util.HashMap;

public abstract class KeyedRegistry {
    public final HashMap entries = ClassRefs.newHashMap();
}
