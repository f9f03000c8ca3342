package app.assistant;

import android.view.MotionEvent;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The pointer events that reach a node, handed to whoever awaits them. */
public final class PointerScope {
    private final MutableSharedFlow<MotionEvent> events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    /** Hands event to the current collectors; false when it could not be buffered. */
    public boolean dispatch(MotionEvent event) {
        return events.tryEmit(event);
    }

    /** Passes every later event to collector; suspends until the caller is cancelled. */
    public Object awaitEvents(Continuation continuation, FlowCollector collector) {
        return events.collect(collector, continuation);
    }
}
