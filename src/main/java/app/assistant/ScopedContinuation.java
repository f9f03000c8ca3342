package app.assistant;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The collector that a flow's completion action emits into after a normal collection (kotlinx's
 * SafeCollector): it passes each value to the downstream collector, in the collecting coroutine's
 * context; releaseIntercepted is called when the action is done.
 */
public final class ScopedContinuation extends ContinuationBase implements Continuation2 {
    public final CoroutineContext collectContext;
    public final Continuation2 collector;

    public ScopedContinuation(CoroutineContext collectContext, Continuation2 collector) {
        super(null);
        this.collectContext = collectContext;
        this.collector = collector;
    }

    @Override
    public CoroutineContext getContext() {
        return collectContext;
    }

    @Override
    public Object collect(Object value, Continuation continuation) {
        return collector.collect(value, continuation);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return result;
    }
}
