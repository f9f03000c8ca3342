package app.assistant;

import kotlin.Unit;

/** The content of a slot left empty (a composable that emits nothing). */
public final class DefaultSlot extends FunctionBase implements BinaryAction {
    public static final DefaultSlot instance = new DefaultSlot();

    private DefaultSlot() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
