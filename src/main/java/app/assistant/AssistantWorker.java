package app.assistant;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shows whether a component is pressed, following the press interactions of its interaction
 * source: a press sets it, a release or cancel clears it.
 */
public class AssistantWorker {
    /** True while the component is pressed. */
    public boolean primary;
    /** How pressed the component shows: 1 pressed, 0 not. */
    public final MutableFloatState pressedFraction = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);

    /** Moves what the component shows to pressed or released. */
    public static Object process(AssistantWorker worker, Continuation<?> continuation, boolean pressed) {
        worker.pressedFraction.setFloatValue(pressed ? 1.0F : 0.0F);
        return Unit.INSTANCE;
    }
}
