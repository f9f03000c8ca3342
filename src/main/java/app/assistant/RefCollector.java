package app.assistant;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of a wrapped flow's upstream, picked by kind, sharing ref with the run that made
 * it. The first commit holds no body for any kind (SuspendBlock 37 makes kind 1), so a value it
 * is given throws.
 */
public final class RefCollector implements FlowCollector {
    public final FlowWrapper wrapper;
    public final kotlin.jvm.internal.Ref.ObjectRef ref;
    public final Object first;
    public final Object second;
    public final int kind;

    public RefCollector(FlowWrapper wrapper, kotlin.jvm.internal.Ref.ObjectRef ref, Object first, Object second, int kind) {
        this.wrapper = wrapper;
        this.ref = ref;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        throw new IllegalStateException("RefCollector kind " + kind + " has no body in this build");
    }
}
