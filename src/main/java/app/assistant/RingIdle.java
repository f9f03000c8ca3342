package app.assistant;

/** The ring at rest: the assistant is not listening, thinking or speaking. */
public final class RingIdle extends RingState {
    public static final RingIdle INSTANCE = new RingIdle();

    private RingIdle() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
