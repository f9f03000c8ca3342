package app.assistant;

import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.FloatCompanionObject;

/**
 * Content that comes and goes with a visibility state (Compose's AnimatedVisibility of a
 * MutableTransitionState): it fades in by its enter transition and out by its exit transition.
 */
public final class DialogHelpers {
    private DialogHelpers() {
    }

    /**
     * Shows content while the target of state is visible, and while the exit fade still runs after
     * it turned hidden. When the fade has reached its end, the current state of state takes the
     * target. Bits of defaults, in the order of the composable's own parameters (visibleState,
     * modifier, enter, exit, label, content): bit 1 leaves the modifier to its default, bit 4 the
     * label. Content gets a {@link Scope} (the transition, the alpha now and the modifier), the
     * composer and changed flags of 0 (nothing known unchanged).
     */
    public static void show(AlphaTweenSpec enter, AlphaExitSpec exit, VisibleState state, Composer composer,
            Modifier2 modifier, String label, TernaryFunction content, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            modifier = Modifier2.Companion;
        }
        if ((defaults & 16) != 0) {
            label = "AnimatedVisibility";
        }
        composer.startReplaceableGroup(-1967270694);
        boolean visible = Boolean.TRUE.equals(state.targetState());
        boolean shown = Boolean.TRUE.equals(state.currentState());
        TransitionStateHolder transition = ProviderFunction.provideNamed(composer, visible, label, 0);
        // A first pass that finds the content already shown starts at full alpha: nothing to fade.
        float initialAlpha = shown ? 1f : enter.initialAlpha;
        float targetAlpha = visible ? 1f : exit.targetAlpha;
        Object spec = visible ? enter.animationSpec : exit.animationSpec;
        TransitionAnimation alpha = ProviderFunction.provide(spec, transition,
                VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), composer, initialAlpha, targetAlpha);
        // Reading the value makes each frame of the fade compose this again.
        float alphaNow = ((Number) alpha.getValue()).floatValue();
        boolean running = alpha.isRunning() || alphaNow != targetAlpha;
        if (!running && !Preconditions2.areEqual(state.currentState(), state.targetState())) {
            state.settle();
        }
        if (visible || running) {
            content.combine3(new Scope(transition, alpha, modifier), composer, 0);
        }
        composer.endReplaceableGroup();
    }

    /** What the content of {@link #show} is composed in. */
    public static final class Scope {
        public final TransitionStateHolder transition;
        /** The alpha the content is drawn with now, between the fade's ends. */
        public final State<Object> alpha;
        public final Modifier2 modifier;

        public Scope(TransitionStateHolder transition, State<Object> alpha, Modifier2 modifier) {
            this.transition = transition;
            this.alpha = alpha;
            this.modifier = modifier;
        }
    }
}
