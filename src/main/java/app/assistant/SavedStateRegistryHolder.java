package app.assistant;

import android.os.Bundle;

import androidx.savedstate.SavedState;
import androidx.savedstate.SavedStateRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A SavedStateRegistry with the androidx controller that restores and saves it, for an owner whose
 * state travels as a Bundle (the savedstate library here keeps a SavedState, a map, so the Bundle
 * is copied key by key, nested Bundles as nested SavedStates).
 */
public final class SavedStateRegistryHolder {
    public final androidx.savedstate.SavedStateRegistryController controller;
    public final SavedStateRegistry registry;

    public SavedStateRegistryHolder(SavedStateRegistryOwner owner) {
        this.controller = androidx.savedstate.SavedStateRegistryController.create(owner);
        this.registry = controller.getSavedStateRegistry();
    }

    /** Restores the registry from bundle (null: nothing was saved); done once, before it is used. */
    public void restore(Bundle bundle) {
        controller.performRestore(bundle == null ? null : toSavedState(bundle));
    }

    /** The registry's providers' state, as a Bundle. */
    public Bundle save() {
        SavedState out = new SavedState();
        controller.performSave(out);
        return toBundle(out);
    }

    private static SavedState toSavedState(Bundle bundle) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, value instanceof Bundle ? toSavedState((Bundle) value) : value);
        }
        return new SavedState(map);
    }

    private static Bundle toBundle(SavedState state) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : state.getMap().entrySet()) {
            Object value = entry.getValue();
            bundle.putObject(entry.getKey(), value instanceof SavedState ? toBundle((SavedState) value) : value);
        }
        return bundle;
    }
}
