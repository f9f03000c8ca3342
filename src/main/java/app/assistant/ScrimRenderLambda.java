/*
 * Restart block for drawScrim that stores one call's modifier, flags and color. When invoked, it
 * calls drawScrim again with the flags run through DurationMapper.updateChangedFlags and the same
 * defaults.
 */
package app.assistant;

import kotlin.Unit;

public final class ScrimRenderLambda extends FunctionBase implements BinaryAction {
    public final long color;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;

    public ScrimRenderLambda(Modifier2 modifier2, int n, int n2, long l) {
        super(2);
        this.color = l;
        this.modifier = modifier2;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = MiscUtils.castToTracker(object, object2);
        long l = this.color;
        PopupRenderer.drawScrim(composer, this.modifier, DurationMapper.updateChangedFlags(this.changed), this.defaults, l);
        return Unit.INSTANCE;
    }
}
