package app.assistant;

import androidx.compose.runtime.DisposableEffectResult;

/** What a view effect hands back: its dispose runs the cleanup (a no-argument function) once. */
public final class ComposableResult implements DisposableEffectResult {
    private Object cleanup;

    public ComposableResult(Object cleanup) {
        this.cleanup = cleanup;
    }

    @Override
    public void dispose() {
        Object current = cleanup;
        cleanup = null;
        if (current != null) {
            ComposeCalls.invoke(current);
        }
    }
}
