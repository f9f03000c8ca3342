package app.assistant;

import kotlin.coroutines.Continuation;

/** A cold flow: each collection runs it and hands its values to the collector. */
public interface SuspendFunction {
    /** Collects this flow into collector; Unit when done, or COROUTINE_SUSPENDED. */
    Object intercept(Continuation frame, Continuation2 collector);
}
