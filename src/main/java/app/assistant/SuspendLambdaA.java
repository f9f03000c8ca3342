package app.assistant;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector, picked by kind, over three captured values. The first commit holds no body
 * for any kind (SuspendBlock 1 makes kind 0), so a value it is given throws.
 */
public final class SuspendLambdaA implements FlowCollector {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SuspendLambdaA(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        throw new IllegalStateException("SuspendLambdaA kind " + kind + " has no body in this build");
    }
}
