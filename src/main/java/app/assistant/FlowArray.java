package app.assistant;

/** The flows a merge or combine reads from, in order. */
public final class FlowArray {
    public final SuspendFunction[] flows;
    public final int kind;

    public FlowArray(SuspendFunction[] flows, int kind) {
        this.flows = flows;
        this.kind = kind;
    }

    public FlowArray(SuspendFunction[] flows) {
        this(flows, 0);
    }
}
