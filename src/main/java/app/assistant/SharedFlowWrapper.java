package app.assistant;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * An interaction source backed by a shared flow: emitted interactions go to every collector of
 * {@link #flow} (16 buffered, the oldest dropped when full, as tryEmit must not fail).
 */
public final class SharedFlowWrapper implements MutableInteractionSource {
    public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    @Override
    public Flow<Interaction> getInteractions() {
        return flow;
    }

    @Override
    public Object emit(Interaction interaction, Continuation continuation) {
        return flow.emit(interaction, continuation);
    }

    @Override
    public boolean tryEmit(Interaction interaction) {
        return flow.tryEmit(interaction);
    }
}
