package app.assistant;

import kotlin.coroutines.Continuation;

/** A flow collector: takes each value of a flow, suspending if it must. */
public interface Continuation2 {
    /** Takes value; Unit, or COROUTINE_SUSPENDED when it suspended. */
    Object collect(Object value, Continuation continuation);
}
