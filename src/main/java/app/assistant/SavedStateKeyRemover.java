/*
 * Cleanup action that unregisters the saved state provider stored under $key from an androidx
 * SavedStateRegistry. It does nothing when $registered is false and returns Unit either way.
 */
package app.assistant;

import androidx.savedstate.SavedStateRegistry;
import kotlin.Unit;

public final class SavedStateKeyRemover extends FunctionBase implements FloatSupplier {
    public final boolean $registered;
    public final SavedStateRegistry $androidxRegistry;
    public final String $key;

    public SavedStateKeyRemover(SavedStateRegistry savedStateRegistry, String str, boolean z) {
        super(0);
        this.$registered = z;
        this.$androidxRegistry = savedStateRegistry;
        this.$key = str;
    }

    @Override // X.FloatSupplier
    public final Object invoke() {
        // Skipping when $registered is false leaves whatever is registered under $key untouched.
        if (this.$registered) {
            SavedStateRegistry savedStateRegistry = this.$androidxRegistry;
            String str = this.$key;
            Preconditions2.checkNotNullParam(str, 0);
            // The removal runs under the registry's lock so it does not race other provider changes.
            savedStateRegistry.unregisterSavedStateProvider(str);
        }
        return Unit.INSTANCE;
    }
}
