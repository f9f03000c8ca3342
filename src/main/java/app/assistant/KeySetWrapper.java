/*
 * Wraps a Set of keys and inherits the defaultValue constant of DefaultHolder.
 */
package app.assistant;

import java.util.Set;

public final class KeySetWrapper implements DefaultHolder {
    public final Set keys;

    public KeySetWrapper(Set set) {
        this.keys = set;
    }
}
