package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * StateFlow.collectAsState: the flow's value as a state that composition reads, kept in the
 * composer's next slot. While the slot is remembered the flow is collected on the main thread
 * into the state, so a new value recomposes its readers.
 */
public final class FlowCollectors {
    private FlowCollectors() {
    }

    public static MutableState collectState(Composer composer, Object flow) {
        return collectState(composer, flow, ((StateFlow) flow).getValue());
    }

    /** The same, with the state holding initial until the flow's collection sets it. */
    public static MutableState collectState(Composer composer, Object flow, Object initial) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY || ((Collection) remembered).flow != flow) {
            remembered = new Collection((StateFlow) flow, initial);
            composer.updateRememberedValue(remembered);
        }
        return ((Collection) remembered).state;
    }

    /** The collection of one flow into one state, for as long as the composition remembers it. */
    static final class Collection implements RememberObserver {
        final StateFlow flow;
        final MutableState state;
        private CoroutineScope scope;

        Collection(StateFlow flow, Object initial) {
            this.flow = flow;
            this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        }

        @Override
        public void onRemembered() {
            scope = CoroutineScopeKt.CoroutineScope(MainLooperDispatcher.INSTANCE);
            FlowKt.launchIn(FlowKt.onEach(flow, (Function2) (value, continuation) -> {
                state.setValue(value);
                return Unit.INSTANCE;
            }), scope);
        }

        @Override
        public void onForgotten() {
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
                scope = null;
            }
        }

        @Override
        public void onAbandoned() {
            onForgotten();
        }
    }
}
