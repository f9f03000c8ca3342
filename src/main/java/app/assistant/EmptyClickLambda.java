package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A click handler that does nothing: it takes taps so they do not reach what lies below. */
public final class EmptyClickLambda extends FunctionBase implements Function1<Object, Object> {
    public static final EmptyClickLambda INSTANCE = new EmptyClickLambda();

    public EmptyClickLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object properties) {
        return Unit.INSTANCE;
    }
}
