package app.assistant;

public final class FallbackSupplier extends FunctionBase implements FloatSupplier {
    public static final FallbackSupplier INSTANCE = new FallbackSupplier();

    public FallbackSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns SystemBroadcastActions.actions, not the BroadcastActions.ACTIONS set that
        // BroadcastActionsSupplier returns.
        return SystemBroadcastActions.actions;
    }
}
