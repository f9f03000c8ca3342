/*
 * Contract for consuming restored state by key, reading the saved map, testing whether a value is
 * savable and registering providers.
 */
package app.assistant;

import java.util.Map;

public interface SavedStateRegistryController {
    Object consumeRestoredStateForKey(String str);

    Map getSavedStateMap();

    boolean isSavableValue(Object obj);

    Subscription registerSavedStateProvider(String str, FloatSupplier floatSupplier);
}
