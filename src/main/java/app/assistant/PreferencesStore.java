package app.assistant;

import java.util.Set;

/** A store of system preferences that can be read and watched by name. */
public interface PreferencesStore {
    /**
     * Watches the given preference names for key; a later call with the same key replaces its
     * names. Changes are reported to key with the changed names among them.
     */
    void subscribe(ListenerKey key, Set names);

    /** The preference's current value; throws when the store cannot give one. */
    boolean getBoolean(String key);
}
