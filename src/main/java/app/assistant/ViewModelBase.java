package app.assistant;

/**
 * A view model (androidx's ViewModel): the state of a screen that outlives a configuration change
 * of its owner, kept in the owner's {@link ViewModelStore} and cleared ({@link #onCleared}) once,
 * when the owner is gone for good or the store replaces it.
 */
public abstract class ViewModelBase implements Binding {
    private boolean cleared;

    /** Releases what the view model holds; called once, from {@link #clear}. */
    protected void onCleared() {
    }

    /** Clears the view model: the first call runs {@link #onCleared}, later ones do nothing. */
    public final void clear() {
        if (cleared) {
            return;
        }
        cleared = true;
        onCleared();
    }

    public final boolean isCleared() {
        return cleared;
    }
}
