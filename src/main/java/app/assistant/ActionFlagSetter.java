package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Shared one-argument function, the settings of a Json format: it only ever sets ignoreUnknownKeys
 * to true and never clears it.
 */
public final class ActionFlagSetter extends FunctionBase implements Function1<Object, Object> {
    public static final ActionFlagSetter INSTANCE = new ActionFlagSetter();

    public ActionFlagSetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        JsonBuilder flagState = (JsonBuilder) obj;
        Preconditions2.checkParameterNotNull(flagState, 0);
        flagState.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
