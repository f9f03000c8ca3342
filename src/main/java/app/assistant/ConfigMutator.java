package app.assistant;

/** Holds a copy of a dialog's config while a caller edits it (OCDialog.mutate); the edited config is read back from it. */
public final class ConfigMutator {
    public ButtonConfig config;

    public ConfigMutator(ButtonConfig config) {
        this.config = config;
    }
}
