/*
 * Single shared one-argument function that hands its input to StateMapper.map and returns the
 * result, usable wherever a Function1 is expected.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class StateMapperLambda extends FunctionBase implements Function1<Object, Object> {
    public static final StateMapperLambda INSTANCE = new StateMapperLambda();

    public StateMapperLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return StateMapper.map(obj);
    }
}
