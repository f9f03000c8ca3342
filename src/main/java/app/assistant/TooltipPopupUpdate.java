package app.assistant;

import kotlin.Unit;

/** Restart block of TooltipComposables.TooltipPopup, replayed with the caller's flags. */
public final class TooltipPopupUpdate extends FunctionBase implements BinaryAction {
    public final Modifier2 modifier;
    public final AnchorTracker anchorTracker;
    public final PopupAlignment alignment;
    public final String primaryText;
    public final String secondaryText;
    public final ComposeNodeFactory onClickOutside;
    public final int changed;
    public final int defaults;
    public final int sameArgs;
    public final boolean hasScrim;
    public final boolean visible;

    public TooltipPopupUpdate(Modifier2 modifier, AnchorTracker anchorTracker, PopupAlignment alignment, String primaryText,
            String secondaryText, ComposeNodeFactory onClickOutside, int changed, int defaults, int sameArgs, boolean hasScrim,
            boolean visible) {
        super(2);
        this.modifier = modifier;
        this.anchorTracker = anchorTracker;
        this.alignment = alignment;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onClickOutside = onClickOutside;
        this.changed = changed;
        this.defaults = defaults;
        this.sameArgs = sameArgs;
        this.hasScrim = hasScrim;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        TooltipComposables.TooltipPopup((Composer) p1, modifier, anchorTracker, alignment, primaryText, secondaryText, onClickOutside,
                ChangedFlags.changedFlags(changed), defaults, hasScrim, visible);
        return Unit.INSTANCE;
    }
}
