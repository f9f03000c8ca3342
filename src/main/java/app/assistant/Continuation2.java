package app.assistant;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector: takes each value of a flow, suspending if it must. It is a kotlinx
 * FlowCollector too (emit is collect), so the library's flows can be collected into it.
 */
public interface Continuation2 extends FlowCollector<Object> {
    /** Takes value; Unit, or COROUTINE_SUSPENDED when it suspended. */
    Object collect(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return collect(value, continuation);
    }
}
