package app.assistant;

/** Arrangement.End: the children of a row packed at its end. */
public final class RowAlignmentEnd extends RowAlignment {
    public RowAlignmentEnd() {
        super(true);
    }

    @Override
    public String toString() {
        return "Arrangement#End";
    }
}
