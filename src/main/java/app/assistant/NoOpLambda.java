package app.assistant;

public final class NoOpLambda extends FunctionBase implements FloatSupplier {
    /**
     * One shared instance is enough because the lambda holds no state and always returns Unit.A00.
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
        return Unit.A00;
    }
}
