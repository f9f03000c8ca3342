package app.assistant;

/** The lifecycle owner of the content below (androidx's LocalLifecycleOwner). */
public final class LifecycleLocal extends OwnerLocal {
    public static final LifecycleLocal instance = new LifecycleLocal();

    private LifecycleLocal() {
    }
}
