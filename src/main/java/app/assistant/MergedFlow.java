package app.assistant;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The merge of several flows (kotlinx's merge): every flow is collected at the same time, in
 * context, and each value goes to the collector as it comes, through a buffer of capacity
 * (-2: the default size) that overflows as onBufferOverflow says. Done when all flows are done.
 */
public final class MergedFlow implements SuspendFunction {
    public final FlowArray flows;
    public final CoroutineContext context;
    public final BufferOverflow onBufferOverflow;
    public final int capacity;

    public MergedFlow(FlowArray flows, CoroutineContext context, BufferOverflow onBufferOverflow, int capacity) {
        this.flows = flows;
        this.context = context;
        this.onBufferOverflow = onBufferOverflow;
        this.capacity = capacity;
    }

    @Override
    public Object intercept(Continuation frame, Continuation2 collector) {
        List<Flow<Object>> sources = new ArrayList<>();
        for (SuspendFunction source : flows.flows) {
            sources.add(source);
        }
        Flow merged = FlowKt.buffer(FlowKt.flowOn(FlowKt.merge(sources), context), capacity, onBufferOverflow);
        return merged.collect(collector, frame);
    }
}
