package app.assistant;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

/**
 * The remembered half of a disposable effect: the effect runs when the entry enters the
 * composition, and the result it returned is disposed when the entry leaves.
 */
public final class DisposableEffectEntry implements RememberObserver {
    private final Function1 effect;
    private DisposableEffectResult result;

    public DisposableEffectEntry(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = (DisposableEffectResult) effect.invoke(new DisposableEffectScope());
    }

    @Override
    public void onForgotten() {
        DisposableEffectResult current = result;
        result = null;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public void onAbandoned() {
        // Never remembered, so the effect never ran and there is nothing to dispose.
    }
}
