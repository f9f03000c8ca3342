package app.assistant;

/** The transition that shows a loaded image at once, without animating. */
public final class NoTransition implements Transition {
    public static final NoTransition INSTANCE = new NoTransition();

    private NoTransition() {
    }

    @Override
    public String toString() {
        return "NoTransition";
    }
}
