package app.assistant;

import kotlin.Unit;

/**
 * Restart block that replays SurfaceRenderer.render with the captured
 * transitions, modifier, label, content and visibility.
 */
public final class AnimatedVisibilityLambda extends FunctionBase implements BinaryAction {
    public final boolean $visible;
    public final Modifier2 $modifier;
    public final SpecWrapperA $enter;
    public final SpecWrapperB $exit;
    public final String $label;
    public final TernaryFunction $content;
    public final int $$changed;
    public final int $$default;

    public AnimatedVisibilityLambda(SpecWrapperA enter, SpecWrapperB exit, Modifier2 modifier, String label, TernaryFunction content, int changed, int defaultFlags, boolean visible) {
        super(2);
        this.$visible = visible;
        this.$modifier = modifier;
        this.$enter = enter;
        this.$exit = exit;
        this.$label = label;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer c2 = ComposeCalls.castToTracker($composer, $changed);
        // The argument order must match render, which takes the transitions before the
        // composer. $$changed is mapped and $$default is passed unchanged.
        SurfaceRenderer.render(this.$enter, this.$exit, c2, this.$modifier, this.$label, this.$content, ChangedFlags.changedFlags(this.$$changed), this.$$default, this.$visible);
        return Unit.INSTANCE;
    }
}
