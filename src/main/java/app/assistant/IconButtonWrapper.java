/*
 * Restart block for the icon button. It holds every argument of one renderIconButton call and,
 * when invoked with a composer, calls renderIconButton again with them. The stored changed value
 * passes through DurationMapper.changedFlags. The defaults mask is passed as stored, so the replay
 * applies the same default rules as the first call.
 */
package app.assistant;

import kotlin.Unit;

public final class IconButtonWrapper extends FunctionBase implements BinaryAction {
    public final IconModel model;
    public final FloatSupplier onClick;
    public final Options style;
    public final Modifier2 modifier;
    public final FloatSupplier onLongClick;
    public final ButtonSize size;
    public final String contentDescription;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final int changed;
    public final int defaults;

    /**
     * Constructor parameters follow renderIconButton's order minus the composer, not the field
     * order; match by name when adding one.
     */
    public IconButtonWrapper(InteractionSource interactionSource, Modifier2 modifier, ButtonSize size, 
                           Options style, IconModel model, String contentDescription, 
                           FloatSupplier onClick, FloatSupplier onLongClick, int changed, 
                           int defaults, boolean enabled) {
        super(2);
        this.model = model;
        this.onClick = onClick;
        this.style = style;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.size = size;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        // castToTracker receives both invoke arguments and yields the composer; the second
        // argument is used nowhere else.
        Composer composer = MiscUtils.castToTracker(composerObj, unusedObj);
        IconButtonKt.renderIconButton(this.interactionSource, composer, this.modifier, this.size, this.style, this.model, this.contentDescription, this.onClick, this.onLongClick, DurationMapper.changedFlags(this.changed), this.defaults, this.enabled);
        return Unit.INSTANCE;
    }
}
