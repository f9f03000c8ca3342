package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A stream of interactions (press, hover, focus, drag) of one component that its indications
 * observe (Compose's MutableInteractionSource). Interactions are not replayed: a collector sees
 * those emitted after it started; up to 16 wait for slow collectors, then the oldest are dropped.
 */
public class InteractionSource {
    private final MutableSharedFlow<Object> interactions =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** The interactions emitted from now on. */
    public Flow<Object> getInteractions() {
        return interactions;
    }

    /** Emits interaction; a full buffer drops its oldest, so this never suspends. */
    public Object emit(Object interaction, Continuation<? super Unit> continuation) {
        return interactions.emit(interaction, continuation);
    }

    /** Emits interaction without suspending; a full buffer drops its oldest, so this is always true. */
    public boolean tryEmit(Object interaction) {
        return interactions.tryEmit(interaction);
    }
}
