package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of a FlowCounter's collect (a Kotlin ContinuationImpl; variant 6 is the branch
 * that waits for the previous job): it keeps the collector, the value and the awaited job across
 * the suspension. invokeSuspend stores the resumed value, sets the high bit of label and re-enters
 * the collect of the collector that made it.
 */
public final class FlowCounterContinuation extends ContinuationBase {
    public final int variant;
    /** The collector whose collect owns this frame. */
    public final Continuation2 owner;
    public int label;
    public Object result;
    public Object flow;
    public Object savedValue;
    public Object savedElement;

    public FlowCounterContinuation(Continuation2 owner, Continuation completion, int variant) {
        super(completion);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
