package app.assistant;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * A state whose value is computed from other states (Compose's derivedStateOf): the calculation
 * (a no-argument function) runs again only after a state it read has changed, and readers are
 * told of a change only when the result differs by the policy (equality when none is given).
 */
public class DerivedValue implements StateHolder, State<Object> {
    private final State<Object> state;

    @SuppressWarnings("unchecked")
    public DerivedValue(Object policy, Object calculation) {
        Function0<Object> compute = () -> ComposeCalls.invoke(calculation);
        this.state = policy == null
                ? SnapshotStateKt.derivedStateOf(compute)
                : SnapshotStateKt.derivedStateOf((SnapshotMutationPolicy<Object>) policy, compute);
    }

    public static DerivedValue derivedStateOf(Object calculation) {
        return new DerivedValue(null, calculation);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
