/*
 * Thread-safe set of keys whose component build returned null, filled by the lookups in AppScope
 * and ScopeRegistry.
 */
package app.assistant;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class NullKeys {
    public static Set<Object> nullKeys = new CopyOnWriteArraySet();
}
