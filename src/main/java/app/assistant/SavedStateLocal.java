package app.assistant;

/** The saved-state registry owner of the content below (androidx's LocalSavedStateRegistryOwner). */
public final class SavedStateLocal extends OwnerLocal {
    public static final SavedStateLocal instance = new SavedStateLocal();

    private SavedStateLocal() {
    }
}
