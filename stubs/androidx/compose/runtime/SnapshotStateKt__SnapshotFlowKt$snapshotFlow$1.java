/* Stand-in for outside code (androidx.compose.runtime.SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1, the compiler-made body of snapshotFlow): runtime 1.12 names it differently. */
package androidx.compose.runtime;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The flow body of snapshotFlow(block): invoked with a collector, it emits block's value and a new
 * one each time a snapshot state the block read changes (the runtime's own snapshotFlow does the
 * observing), until the collection is cancelled.
 */
public final class SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1 implements Function2<Object, Object, Object> {
    public final Function0<?> block;

    public SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1(Continuation<?> completion, Object block) {
        this.block = (Function0<?>) block;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return SnapshotStateKt.snapshotFlow(block).collect((FlowCollector) collector, (Continuation) continuation);
    }
}
