package app.assistant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The view models of one owner (an activity), by key (androidx's ViewModelStore). A view model put
 * under a key that held another clears the one it replaces; {@link #clear} clears them all.
 */
public final class ViewModelStore {
    private final Map<String, ViewModelBase> models = new LinkedHashMap<>();

    public void put(String key, ViewModelBase model) {
        ViewModelBase previous = models.put(key, model);
        if (previous != null && previous != model) {
            previous.clear();
        }
    }

    /** The view model kept under key, or null. */
    public ViewModelBase get(String key) {
        return models.get(key);
    }

    public Set<String> keys() {
        return models.keySet();
    }

    /** Clears every view model and forgets them. */
    public void clear() {
        for (ViewModelBase model : new ArrayList<>(models.values())) {
            model.clear();
        }
        models.clear();
    }
}
