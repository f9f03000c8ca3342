/*
 * Restart block for the label button. It stores the arguments of one renderLabelButton call, and
 * invoking it with a composer replays that call with changed passed through
 * DurationMapper.changedFlags and defaults unchanged.
 */
package app.assistant;

import kotlin.Unit;

public final class LabelButtonWrapper extends FunctionBase implements BinaryAction {
    public final String text;
    public final FloatSupplier onClick;
    public final Options style;
    public final Modifier2 modifier;
    public final ButtonSize size;
    public final boolean enabled;
    public final IconModel iconModel;
    public final InteractionSource interactionSource;
    public final int changed;
    public final int defaults;

    /**
     * Parameter order follows renderLabelButton minus the composer, not the field order.
     */
    public LabelButtonWrapper(InteractionSource interactionSource, Modifier2 modifier, ButtonSize size, Options style, IconModel iconModel, 
                            String text, FloatSupplier onClick, int changed, int defaults, boolean enabled) {
        super(2);
        this.text = text;
        this.onClick = onClick;
        this.style = style;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.iconModel = iconModel;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        // castToTracker takes both invoke arguments and yields the composer used for the replay.
        Composer composer = MiscUtils.castToTracker(composerObj, unusedObj);
        LabelButtonKt.renderLabelButton(this.interactionSource, composer, this.modifier, this.size, this.style, this.iconModel, this.text, this.onClick, DurationMapper.changedFlags(this.changed), this.defaults, this.enabled);
        return Unit.INSTANCE;
    }
}
