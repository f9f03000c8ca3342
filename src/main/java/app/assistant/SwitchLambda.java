package app.assistant;

/**
 * A no-argument lambda whose kind picks the body. The first commit holds no body for any kind
 * (ProviderSwitch 25 makes kind 45), so invoking it throws.
 */
public final class SwitchLambda implements FloatSupplier {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("SwitchLambda kind " + kind + " has no body in this build");
    }
}
