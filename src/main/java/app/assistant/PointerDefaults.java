package app.assistant;

/** The pointer filter of a sheet: it keeps every event. */
public final class PointerDefaults {
    public static final PointerFilter instance = new PointerFilter(true);

    private PointerDefaults() {
    }
}
