/*
 * Restart block that renderPopups stores in its recompose scope. It keeps one call's modifier,
 * host state, flags and scrim color. When invoked, it gets the composer from its two arguments and
 * calls renderPopups again, with the flags passed through DurationMapper.updateChangedFlags and
 * the defaults unchanged.
 */
package app.assistant;

import kotlin.Unit;

public final class PopupHostRenderLambda extends FunctionBase implements BinaryAction {
    public final long scrimColor;
    public final Modifier2 modifier;
    public final PopupHostState hostState;
    public final int changed;
    public final int defaults;

    public PopupHostRenderLambda(Modifier2 modifier2, PopupHostState popupHostState, int n, int n2, long l) {
        super(2);
        this.scrimColor = l;
        this.modifier = modifier2;
        this.hostState = popupHostState;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = MiscUtils.castToTracker(object, object2);
        long l = this.scrimColor;
        PopupRenderer.renderPopups(composer, this.modifier, this.hostState, DurationMapper.updateChangedFlags(this.changed), this.defaults, l);
        return Unit.INSTANCE;
    }
}
