package app.assistant;

/**
 * A draggable modifier node: pointer drags move its offset (through {@link DragHandlerLambda}),
 * and when a drag ends the offset animates back to where the node rests.
 */
public class GestureNode extends Handle {
    public final PointerInputHandle pointerInput = new PointerInputImpl();
    public final AnimatableValue animatable = new AnimatableValue(new PackedOffset(0L));
    /** Where the node rests, packed x and y. */
    public long restOffset;
    /** The last pointer event the node's collector received. */
    public Object lastPointerEvent;

    /** The offset the node animates to. */
    public static long targetOffset(GestureNode node) {
        return node.restOffset;
    }
}
