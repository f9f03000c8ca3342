package app.assistant;

/** The status of the activity log after the user deleted all of it. */
public final class ClearedState {
    public static final ClearedState INSTANCE = new ClearedState();

    private ClearedState() {
    }

    @Override
    public String toString() {
        return "Cleared";
    }
}
