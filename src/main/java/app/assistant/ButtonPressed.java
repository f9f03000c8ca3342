package app.assistant;

import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Whether a component is pressed (Compose's collectIsPressedAsState): true from a press of its
 * interaction source until that press is released or cancelled.
 */
public final class ButtonPressed {
    private ButtonPressed() {
    }

    public static MutableState rememberPressedState(InteractionSource interactions, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY || ((Collection) remembered).interactions != interactions) {
            remembered = new Collection(interactions);
            composer.updateRememberedValue(remembered);
        }
        return ((Collection) remembered).pressed;
    }

    /** The collection of one source's presses, while the composition remembers it. */
    static final class Collection implements RememberObserver {
        final InteractionSource interactions;
        final MutableState pressed = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        private final Set<Object> presses = new HashSet<>();
        private CoroutineScope scope;

        Collection(InteractionSource interactions) {
            this.interactions = interactions;
        }

        @Override
        public void onRemembered() {
            scope = CoroutineScopeKt.CoroutineScope(MainLooperDispatcher.INSTANCE);
            FlowKt.launchIn(FlowKt.onEach(interactions.getInteractions(), (Function2) (interaction, continuation) -> {
                if (interaction instanceof PressInteraction.Press) {
                    presses.add(interaction);
                } else if (interaction instanceof PressInteraction.Release) {
                    presses.remove(((PressInteraction.Release) interaction).getPress());
                } else if (interaction instanceof PressInteraction.Cancel) {
                    presses.remove(((PressInteraction.Cancel) interaction).getPress());
                }
                pressed.setValue(!presses.isEmpty());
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
