package app.assistant;

import java.util.Set;

/** A subscriber of a PreferencesStore; it also keys its registration there. */
public interface ListenerKey {
    /** Called with the subscribed preference names that changed. */
    void onPreferencesChanged(Set changedNames);
}
