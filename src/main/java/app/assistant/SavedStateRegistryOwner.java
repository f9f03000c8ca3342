/*
 * Extends the androidx owner interface and redeclares getSavedStateRegistry with the same type.
 */
package app.assistant;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateRegistryOwner extends androidx.savedstate.SavedStateRegistryOwner {
    SavedStateRegistry getSavedStateRegistry();
}
