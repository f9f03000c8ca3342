package app.assistant;

/**
 * Has no state; its one instance {@link #MARKER} stands in a list for an entry that was taken out.
 */
public final class Placeholder2 {
    public static final Placeholder2 MARKER = new Placeholder2();

    private Placeholder2() {
    }
}
