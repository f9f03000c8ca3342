package app.assistant;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes what it is given into a state (kind 4: an anchor's bounds, as it is positioned). */
public final class StateBinding extends FunctionBase implements Function1<Object, Object> {
    public final MutableState state;
    public final int kind;

    public StateBinding(MutableState state, int kind) {
        super(1);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
