package app.assistant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a view model factory is given besides the class to make (androidx's CreationExtras): the
 * application, the owner's default arguments and the key the model is kept under, by key.
 */
public class CreationExtras {
    /** The Application. */
    public static final String APPLICATION_KEY = "androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY";
    /** The owner's arguments (an activity's intent extras, a Bundle). */
    public static final String DEFAULT_ARGS_KEY = "androidx.lifecycle.DEFAULT_ARGS_KEY";
    /** The key the view model is kept under in its store. */
    public static final String VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY";

    public final Map<Object, Object> map = new LinkedHashMap<>();

    public CreationExtras() {
    }

    /** A copy of initial, to add to. */
    public CreationExtras(CreationExtras initial) {
        map.putAll(initial.map);
    }

    /** The value under key, or null. */
    public Object get(Object key) {
        return map.get(key);
    }

    public void set(Object key, Object value) {
        map.put(key, value);
    }
}
