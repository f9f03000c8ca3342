/*
 * Holds one PreferencesStore reference, set at construction and never reassigned.
 */
package app.assistant;

public final class SourceHolder {
    public final PreferencesStore source;

    public SourceHolder(PreferencesStore preferencesStore) {
        this.source = preferencesStore;
    }
}
