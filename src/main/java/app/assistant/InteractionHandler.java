package app.assistant;

import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The disposable effect a clickable keys on whether it has a long click (kind 26): when the key
 * changes or the clickable leaves the composition, a press still held in pressInteraction is
 * cancelled on interactionSource and forgotten.
 */
public final class InteractionHandler implements Function1<Object, DisposableEffectResult> {
    public final MutableState pressInteraction;
    public final int kind;
    public final InteractionSource interactionSource;

    public InteractionHandler(MutableState pressInteraction, int kind, InteractionSource interactionSource) {
        if (kind != 26) {
            throw new IllegalArgumentException("InteractionHandler kind " + kind + " has no body in this build");
        }
        this.pressInteraction = pressInteraction;
        this.kind = kind;
        this.interactionSource = interactionSource;
    }

    @Override
    public DisposableEffectResult invoke(Object scope) {
        return () -> cancelPress(pressInteraction, interactionSource);
    }

    /** Emits a cancel for the press held in state, if any, and clears the state. */
    static void cancelPress(MutableState state, InteractionSource interactionSource) {
        Object press = state.getValue();
        if (press instanceof PressInteraction.Press) {
            interactionSource.tryEmit(new PressInteraction.Cancel((PressInteraction.Press) press));
            state.setValue(null);
        }
    }
}
