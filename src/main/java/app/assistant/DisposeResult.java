package app.assistant;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What a disposable effect returns: dispose runs onDispose. */
public final class DisposeResult implements DisposableEffectResult {
    public final Function0<Unit> onDispose;

    public DisposeResult(Function0<Unit> onDispose) {
        this.onDispose = onDispose;
    }

    @Override
    public void dispose() {
        onDispose.invoke();
    }
}
