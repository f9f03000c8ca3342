/*
 * Wraps a saved-state controller and also acts as a SavedStateRegistryOwner with its own lifecycle
 * and registry. The constructor takes any Bundle stored under the registry key and restores a new
 * registry from it. It then registers a provider under the same key, so the registry is saved back
 * through the delegate. The lifecycle and registry are created lazily on first access. The other
 * calls go to the delegate.
 */
package app.assistant;

import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

public final class SavedStateOwnerWrapper implements SavedStateRegistryController, SavedStateRegistryOwner {
    public final SavedStateRegistryController delegate;
    public LifecycleRegistry stateHolder;
    public SavedStateRegistryHolder registryHolder;

    public SavedStateOwnerWrapper(SavedStateRegistryController controller) {
        this.delegate = controller;
        // Consuming comes before registering the provider. The restored bundle is therefore read
        // before the provider under the same key is set up.
        Object restored = controller.consumeRestoredStateForKey("androidx.savedstate.SavedStateRegistry");
        if (restored instanceof Bundle) {
            Bundle bundle = (Bundle) restored;
            SavedStateRegistryHolder existing = registryHolder;
            // This runs inside the constructor, so registryHolder is still null and the bundle
            // alone decides whether a holder is built here.
            if (bundle != null && existing == null) {
                SavedStateRegistryHolder holder = SavedStateRegistryFactory.create(this);
                registryHolder = holder;
                holder.restore(bundle);
            }
        }
        registerSavedStateProvider("androidx.savedstate.SavedStateRegistry", SavedStateLambda.create(this, 36));
    }

    @Override
    public boolean isSavableValue(Object obj) {
        return delegate.isSavableValue(obj);
    }

    @Override
    public Object consumeRestoredStateForKey(String str) {
        return delegate.consumeRestoredStateForKey(str);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        LifecycleRegistry registry = stateHolder;
        if (registry == null) {
            // Created lazily, so a wrapper that never has its lifecycle requested never builds a
            // registry.
            registry = LifecycleRegistry.createUnsafe(this);
            stateHolder = registry;
        }
        return registry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        SavedStateRegistryHolder holder = registryHolder;
        if (holder == null) {
            holder = SavedStateRegistryFactory.create(this);
            registryHolder = holder;
            // A holder built here has no restored bundle, so it starts from null state. A holder
            // restored in the constructor is reused instead.
            holder.restore(null);
        }
        return holder.registry;
    }

    @Override
    public Map getSavedStateMap() {
        return delegate.getSavedStateMap();
    }

    @Override
    public Subscription registerSavedStateProvider(String str, FloatSupplier floatSupplier) {
        return delegate.registerSavedStateProvider(str, floatSupplier);
    }
}
