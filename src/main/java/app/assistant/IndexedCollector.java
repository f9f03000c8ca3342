package app.assistant;

import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects one of several combined flows: each value is sent on to scope tagged with the index of
 * its flow, so the receiver knows which flow it came from.
 */
public final class IndexedCollector implements FlowCollector<Object> {
    public final ProducerScope<Object> scope;
    public final int index;

    public IndexedCollector(ProducerScope scope, int index) {
        this.scope = scope;
        this.index = index;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return scope.send(new IndexedValue<>(index, value), continuation);
    }
}
