package app.assistant;

/** The measurable side of a layout delegate: the node it measures. */
public final class MeasurableDelegate {
    public final AlignedLayoutNode node;

    public MeasurableDelegate(AlignedLayoutNode node) {
        this.node = node;
    }
}
