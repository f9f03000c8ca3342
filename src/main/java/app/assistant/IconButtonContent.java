/*
 * A three-argument content function that draws one centered icon inside the icon button. It
 * captures the icon model, style, size and content description when built. On each call it reads
 * the style's foreground color, sizes and centers the icon from the size spec, attaches remembered
 * semantics for the description, and paints it through IconPainter.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconButtonContent extends FunctionBase implements TernaryFunction {
    public final IconModel model;
    public final Options style;
    public final ButtonSize size;
    public final String contentDescription;

    public IconButtonContent(ButtonSize size, Options style, IconModel model, String contentDescription) {
        super(3);
        this.model = model;
        this.style = style;
        this.size = size;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object combine3(Object scope, Object composerObj, Object changedObj) {
        Modifier2 scoped;
        Composer composer = (Composer) composerObj;
        int flags = MiscUtils.toInt(changedObj);
        Preconditions2.checkNotNull(scope, 0);
        // The scope slot is filled from the composer only when the caller passed it as zero,
        // before the skip test reads it.
        if ((flags & 6) == 0) {
            flags |= CommonUtils.sizeWithRefV(composer, scope);
        }
        // Painting is skipped only when the masked flags equal 18 and the composer reports that it
        // is skipping; any other combination repaints.
        if ((flags & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconModel iconModel = this.model;
            long foregroundColor = this.style.getForegroundColor(composer, 0);
            // The cast means every ButtonSize given to this content must be a ButtonSizeSpec, or a
            // ClassCastException is thrown here.
            Modifier2 aligned = Dimensions.alignTo(Alignments.Center, Dimensions.withSize(Modifier2.NONE, ((ButtonSizeSpec) this.size).iconSize));

            // The semantics lambda is recreated only when contentDescription changed or nothing
            // has been remembered, so a stable description keeps the same lambda.
            boolean contentDescChanged = composer.changed(this.contentDescription);
            Object cachedValue = composer.rememberedValue();
            if (contentDescChanged || cachedValue == EmptyMarker.EMPTY) {
                cachedValue = LambdaFactory.createRemembered(composer, this.contentDescription, 5);
            }

            scoped = ModifierFactory.semantics(aligned, (Function1)cachedValue, false);
            IconPainter.paint(composer, scoped, iconModel, null, 0.0f, 0, 24, foregroundColor);
        }
        return Unit.INSTANCE;
    }
}
