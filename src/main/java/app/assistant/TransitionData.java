package app.assistant;

import androidx.compose.runtime.State;

/**
 * The size animation of animated content (Compose's AnimatedContent SizeModifier): its
 * transition's scope ({@link #sectionState}, the same as {@link #spec}), the size transform in
 * force ({@link #specState}) and the size measured for the current state when one is fixed
 * ({@link #overrideSize}, else {@link TransitionConstants#UNSET}).
 */
public final class TransitionData {
    public final ContentTransitionScope sectionState;
    public final ContentTransitionScope spec;
    public final State<?> specState;
    public long overrideSize = TransitionConstants.UNSET;

    public TransitionData(ContentTransitionScope scope, State<?> specState) {
        this.sectionState = scope;
        this.spec = scope;
        this.specState = specState;
    }
}
