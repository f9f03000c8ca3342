package app.assistant;

import androidx.compose.runtime.Composition;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The lifecycle observer that CompositionDisposal adds (kind 3): it disposes the composition when
 * the lifecycle reaches ON_DESTROY.
 */
public final class DisposeCompositionObserver implements LifecycleEventObserver {
    public final Composition composition;
    public final int kind;

    public DisposeCompositionObserver(Composition composition, int kind) {
        this.composition = composition;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            composition.dispose();
        }
    }
}
