package app.assistant;

import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The disposable effect of {@link InteractionEffect#observeInteractions} (kind 17): when the
 * clickable leaves the composition or its interaction source changes, the pointer press held in
 * pressInteraction and every key press in keyPresses are cancelled on interactionSource, and
 * both are cleared.
 */
public final class InteractionEffectLambda implements Function1<Object, DisposableEffectResult> {
    public final Map keyPresses;
    public final InteractionSource interactionSource;
    public final MutableState pressInteraction;
    public final int kind;

    public InteractionEffectLambda(Map keyPresses, InteractionSource interactionSource, MutableState pressInteraction, int kind) {
        if (kind != 17) {
            throw new IllegalArgumentException("InteractionEffectLambda kind " + kind + " has no body in this build");
        }
        this.keyPresses = keyPresses;
        this.interactionSource = interactionSource;
        this.pressInteraction = pressInteraction;
        this.kind = kind;
    }

    @Override
    public DisposableEffectResult invoke(Object scope) {
        return () -> {
            InteractionHandler.cancelPress(pressInteraction, interactionSource);
            for (Object press : keyPresses.values()) {
                if (press instanceof PressInteraction.Press) {
                    interactionSource.tryEmit(new PressInteraction.Cancel((PressInteraction.Press) press));
                }
            }
            keyPresses.clear();
        };
    }
}
