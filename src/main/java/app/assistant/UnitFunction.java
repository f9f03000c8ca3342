/*
 * Shared one-argument function that ignores its input and returns Unit, usable as a no-op
 * callback.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitFunction extends FunctionBase implements Function1<Object, Object> {
    public static final UnitFunction instance = new UnitFunction();

    public UnitFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
