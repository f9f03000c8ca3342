package app.assistant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A saved-state registry over the values restored from a map (Compose's SaveableStateRegistry):
 * each key hands back its restored values one at a time, the providers registered under a key are
 * asked for their values on save, and canBeSaved says which values it may keep.
 */
public final class MapWrapper implements SavedStateRegistryController {
    private final Map<String, List<Object>> restored = new LinkedHashMap<>();
    private final Map<String, List<FloatSupplier>> providers = new LinkedHashMap<>();
    private final Function1 canBeSaved;

    /** restored maps each key to its list of values; null means nothing was restored. */
    public MapWrapper(Map restored, Function1 canBeSaved) {
        this.canBeSaved = canBeSaved;
        if (restored != null) {
            for (Object entry : restored.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                this.restored.put((String) e.getKey(), new ArrayList<>((List) e.getValue()));
            }
        }
    }

    @Override
    public boolean isSavableValue(Object value) {
        return (Boolean) canBeSaved.invoke(value);
    }

    @Override
    public Object consumeRestoredStateForKey(String key) {
        List<Object> values = restored.remove(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        if (values.size() > 1) {
            restored.put(key, new ArrayList<>(values.subList(1, values.size())));
        }
        return values.get(0);
    }

    @Override
    public Map getSavedStateMap() {
        Map<String, List<Object>> saved = new LinkedHashMap<>(restored);
        for (Map.Entry<String, List<FloatSupplier>> entry : providers.entrySet()) {
            List<FloatSupplier> list = entry.getValue();
            List<Object> values = new ArrayList<>();
            for (FloatSupplier provider : list) {
                Object value = provider.invoke();
                if (value != null && !isSavableValue(value)) {
                    throw new IllegalStateException(value + " cannot be saved using the current SaveableStateRegistry.");
                }
                values.add(value);
            }
            // A single provider that gives null saves nothing under its key.
            if (list.size() != 1 || values.get(0) != null) {
                saved.put(entry.getKey(), values);
            }
        }
        return saved;
    }

    @Override
    public Subscription registerSavedStateProvider(String key, FloatSupplier provider) {
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        return new Subscription() {
        };
    }
}
