/*
 * Shared one-argument function that sets enabled to true on the FlagState it receives and returns
 * Unit; it never clears the flag and rejects a null argument.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnableFlagSetter extends FunctionBase implements Function1<Object, Object> {
    public static final EnableFlagSetter INSTANCE = new EnableFlagSetter();

    public EnableFlagSetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        FlagState flagState = (FlagState) obj;
        Preconditions2.checkParameterNotNull(flagState, 0);
        flagState.enabled = true;
        return Unit.INSTANCE;
    }
}
