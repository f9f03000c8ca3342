package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Content that adds nothing: the default of a ContentSlot. */
public final class EmptyContentFunction extends FunctionBase implements Function1<Object, Object> {
    public static final EmptyContentFunction INSTANCE = new EmptyContentFunction();

    private EmptyContentFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object content) {
        return Unit.INSTANCE;
    }
}
