package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument function. It only ever sets enabled to true and never clears it.
 */
public final class ActionFlagSetter extends FunctionBase implements Function1 {
    public static final ActionFlagSetter INSTANCE = new ActionFlagSetter();

    public ActionFlagSetter() {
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
