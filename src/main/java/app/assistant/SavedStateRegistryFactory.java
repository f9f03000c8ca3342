package app.assistant;

/** Makes the SavedStateRegistryHolder of a saved-state registry owner. */
public final class SavedStateRegistryFactory {
    private SavedStateRegistryFactory() {
    }

    public static SavedStateRegistryHolder create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryHolder(owner);
    }
}
