/*
 * Implements SavedStateRegistryController by forwarding each of the four calls straight to
 * delegate with the same arguments and returning its result, so it behaves exactly like the
 * delegate. The constructor takes the delegate first and a FloatSupplier second, stored as
 * provider.
 */
package app.assistant;

import java.util.Map;

public final class SavedStateRegistryWrapper implements SavedStateRegistryController {
    public final SavedStateRegistryController delegate;
    public final FloatSupplier provider;

    @Override // X.SavedStateRegistryController
    public final Object consumeRestoredStateForKey(String str) {
        return this.delegate.consumeRestoredStateForKey(str);
    }

    @Override // X.SavedStateRegistryController
    public final Map getSavedStateMap() {
        return this.delegate.getSavedStateMap();
    }

    @Override // X.SavedStateRegistryController
    public final boolean isSavableValue(Object obj) {
        return this.delegate.isSavableValue(obj);
    }

    @Override // X.SavedStateRegistryController
    public final Subscription registerSavedStateProvider(String str, FloatSupplier floatSupplier) {
        return this.delegate.registerSavedStateProvider(str, floatSupplier);
    }

    public SavedStateRegistryWrapper(SavedStateRegistryController savedStateRegistryController, FloatSupplier floatSupplier) {
        this.delegate = savedStateRegistryController;
        this.provider = floatSupplier;
    }
}
