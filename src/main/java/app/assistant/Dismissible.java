package app.assistant;

/**
 * A dialog: it can be closed without arguments, and its config edited.
 */
public interface Dismissible {
    public abstract void dismiss();

    /** Lets the caller edit the config (through a ConfigMutator), then applies the result. */
    void mutate(kotlin.jvm.functions.Function1<ConfigMutator, kotlin.Unit> configMutator);
}
