/*
 * Singleton supplier whose invoke takes no arguments and returns the shared
 * BroadcastActions.ACTIONS object itself on every call.
 */
package app.assistant;

public final class BroadcastActionsSupplier extends FunctionBase implements FloatSupplier {
    public static final BroadcastActionsSupplier INSTANCE = new BroadcastActionsSupplier();

    public BroadcastActionsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BroadcastActions.ACTIONS;
    }
}
