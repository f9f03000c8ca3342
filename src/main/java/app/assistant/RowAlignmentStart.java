package app.assistant;

/** Arrangement.Start: the children of a row packed at its start. */
public final class RowAlignmentStart extends RowAlignment {
    public RowAlignmentStart() {
        super(false);
    }

    @Override
    public String toString() {
        return "Arrangement#Start";
    }
}
