package app.assistant;

import androidx.compose.ui.Alignment;

import kotlin.Unit;

/** Kind 2: restart block of ScaffoldContainer.showScaffold, replayed with the caller's flags. */
public final class ScaffoldContainerUpdate extends FunctionBase implements BinaryAction {
    public final Alignment alignment;
    public final Modifier2 modifier;
    public final ScaffoldConfig config;
    public final Sizing sizing;
    public final BinaryAction content;
    public final int changed;
    public final int defaults;
    public final int kind;

    public ScaffoldContainerUpdate(Alignment alignment, Modifier2 modifier, ScaffoldConfig config, Sizing sizing, BinaryAction content, int changed, int defaults, int kind) {
        super(2);
        this.alignment = alignment;
        this.modifier = modifier;
        this.config = config;
        this.sizing = sizing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ScaffoldContainer.showScaffold((Composer) p1, alignment, modifier, config, sizing, content, ChangedFlags.changedFlags(changed), defaults);
        return Unit.INSTANCE;
    }
}
