package app.assistant;

/** The {@link ViewModelStoreOwner} of the content below (androidx's LocalViewModelStoreOwner). */
public final class LocalViewModelOwner extends OwnerLocal {
    public static final LocalViewModelOwner instance = new LocalViewModelOwner();

    private LocalViewModelOwner() {
    }

    /** The provided owner, or null when none is provided. */
    public static ViewModelStoreOwner current(Composer composer) {
        return (ViewModelStoreOwner) instance.currentOwner(composer);
    }
}
