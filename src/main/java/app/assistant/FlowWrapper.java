package app.assistant;

import kotlinx.coroutines.flow.Flow;

/** A flow that passes on what upstream emits, through the collector SuspendBlock 37 puts in between. */
public final class FlowWrapper {
    public final Flow upstream;

    public FlowWrapper(Flow upstream) {
        this.upstream = upstream;
    }
}
