/*
 * Commits the element held in a shared reference to the render state, and notifies resolution with
 * a null value only when that commit reports success.
 */
package app.assistant;

import kotlin.jvm.internal.Ref;

public final class RenderStateResolveRunnable implements Runnable {
    public static final String __redex_internal_original_name = "RenderState$requestResolve$2";

    public final RenderState state;
    public final Ref.ObjectRef ref;

    public RenderStateResolveRunnable(RenderState state, Ref.ObjectRef ref) {
        this.state = state;
        this.ref = ref;
    }

    @Override
    public final void run() {
        RenderState renderState = state;
        // The element is read when the runnable runs, not when it is constructed, so the reference
        // may be filled in later.
        RenderElement element = (RenderElement) ref.element;
        if (RenderState.commitElement(renderState, element, (ComponentEntry) element.getEntry())) {
            RenderState.notifyResolved(renderState, null);
        }
    }
}
