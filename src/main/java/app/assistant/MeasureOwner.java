package app.assistant;

/** The owner of a LayoutMeasurePolicy: the measured size of its content is kept in offsetState. */
public final class MeasureOwner {
    public final OffsetState offsetState = new OffsetState();
}
