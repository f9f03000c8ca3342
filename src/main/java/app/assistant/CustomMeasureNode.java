package app.assistant;

/** A layout delegate whose intrinsic sizes its delegate's measurer gives. */
public abstract class CustomMeasureNode extends AlignedLayoutNode {
    public final CustomMeasureDelegate delegate;

    public CustomMeasureNode(CustomMeasureDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
