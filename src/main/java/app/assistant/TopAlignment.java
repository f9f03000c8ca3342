package app.assistant;

/** Arrangement.Top: the children of a column packed at its top. */
public final class TopAlignment extends AlignmentDefaults {
    public TopAlignment() {
        super(false);
    }

    @Override
    public String toString() {
        return "Arrangement#Top";
    }
}
