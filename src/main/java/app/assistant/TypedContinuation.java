package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of a flow operator (a Kotlin ContinuationImpl); switchId names the operator:
 * 27 is FlowUtils.first, which keeps its value ref and collector in L$0 and L$1. invokeSuspend
 * stores the resumed value, sets the high bit of label and re-enters the operator.
 */
public final class TypedContinuation extends ContinuationBase {
    public final int switchId;
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;

    public TypedContinuation(int switchId, Continuation completion) {
        super(completion);
        this.switchId = switchId;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        if (switchId != 27) {
            throw new IllegalStateException("No flow operator for frame " + switchId);
        }
        return FlowUtils.first(this, null);
    }
}
