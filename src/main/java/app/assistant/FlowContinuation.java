package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of FlowUtils.firstMatching (a Kotlin ContinuationImpl): switchId 19 marks it as
 * that function's, L$0 to L$2 keep the predicate, the value ref and the collector across the
 * suspension. invokeSuspend stores the resumed value, sets the high bit of label and re-enters
 * firstMatching, which reads them back.
 */
public final class FlowContinuation extends ContinuationBase {
    public final int switchId = 19;
    public int label;
    public Object result;
    public Object L$0;
    public Object L$1;
    public Object L$2;

    public FlowContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.firstMatching(this, null, null);
    }
}
