package app.assistant;

import kotlin.Unit;

public final class NoOpLambda extends FunctionBase implements FloatSupplier {
    /**
     * One shared instance is enough because the lambda holds no state and always returns Unit.INSTANCE.
     */
    public static final NoOpLambda INSTANCE;

    static {
        INSTANCE = new NoOpLambda();
    }

    public NoOpLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
