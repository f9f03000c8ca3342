package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collectors of the assistant's flows; the tag picks what a value does: 12 publishes it as the
 * {@link AssistantUiViewModel}'s UI state, 13 records it as a {@link GestureNode}'s last pointer
 * event.
 */
public final class FlowCollectorLambda implements FlowCollector<Object> {
    public final Object owner;
    public final int tag;

    public FlowCollectorLambda(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (tag) {
            case 12:
                ((AssistantUiViewModel) owner).uiState.setValue(value);
                break;
            case 13:
                ((GestureNode) owner).lastPointerEvent = value;
                break;
            default:
                throw new IllegalArgumentException("Unknown collector " + tag);
        }
        return Unit.INSTANCE;
    }
}
