package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Moves a {@link GestureNode}'s animated offset by each drag delta it is given. */
public final class DragHandlerLambda implements Function1<PackedOffset, Unit> {
    public final GestureNode node;

    public DragHandlerLambda(GestureNode node, Continuation continuation) {
        this.node = node;
    }

    @Override
    public Unit invoke(PackedOffset delta) {
        PackedOffset current = node.animatable.value;
        node.animatable.value = new PackedOffset(PackedOffset.pack(current.getX() + delta.getX(), current.getY() + delta.getY()));
        return Unit.INSTANCE;
    }
}
