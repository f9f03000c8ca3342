package app.assistant;

/** The ring's active look when no other is set. */
public final class RingDefault extends RingState {
    public static final RingDefault INSTANCE = new RingDefault();

    private RingDefault() {
    }

    @Override
    public String toString() {
        return "Default";
    }
}
