package app.assistant;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A cold flow: each collection runs it and hands its values to the collector. It is a kotlinx
 * Flow too (collect is intercept), so the library's operators take it.
 */
public interface SuspendFunction extends Flow<Object> {
    /** Collects this flow into collector; Unit when done, or COROUTINE_SUSPENDED. */
    Object intercept(Continuation frame, Continuation2 collector);

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        Continuation2 into = collector instanceof Continuation2
                ? (Continuation2) collector : (value, c) -> collector.emit(value, c);
        return intercept(continuation, into);
    }
}
