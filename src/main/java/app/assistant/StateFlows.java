package app.assistant;

/** The two event flows a device event handler listens to, merged in this order. */
public final class StateFlows {
    public final SuspendFunction primaryFlow;
    public final SuspendFunction secondaryFlow;

    public StateFlows(SuspendFunction primaryFlow, SuspendFunction secondaryFlow) {
        this.primaryFlow = primaryFlow;
        this.secondaryFlow = secondaryFlow;
    }
}
