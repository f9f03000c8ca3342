/*
 * Three-argument lambda that draws the tooltip text. Unless skipped, it calls
 * TooltipComposables.TooltipText with a centred modifier bounded by the tooltipMaxWidth dimension
 * and padded by the horizontal and vertical tooltip padding dimensions.
 */
package app.assistant;

import kotlin.Unit;

import com.lorletix.assistant.R;

public final class TooltipTextLambda extends FunctionBase implements TernaryFunction {
    public final String $primaryText;
    public final String $secondaryText;
    public final TooltipHeader $header;

    public TooltipTextLambda(String primaryText, String secondaryText) {
        super(3);
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$header = null;
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // Skips only when the change value has bit 4 set and bit 0 clear (mask 0x11, value 16) and
        // the composer is skipping.
        if ((ComposeArgs.toInt(obj3) & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = Modifier2.Companion;
            ResourceResolver resolver = ResourceResolver.INSTANCE;
            // NaN goes in as the first width bound and the resolved tooltipMaxWidth as the second.
            Modifier2 widthMod = Dimensions.widthOf(companion, Float.NaN, resolver.resolveDimen(composer, R.attr.tooltipMaxWidth));
            // Masks of 0 leave every TooltipText slot for it to compare and apply no defaults, so
            // this padded modifier is used as given.
            TooltipComposables.TooltipText(composer,
                    PaddingModifiers.paddingSymmetric(Dimensions.alignTo(AlignmentSpecs.Center, widthMod),
                            resolver.resolveDimen(composer, R.attr.tooltipPaddingHorizontal), resolver.resolveDimen(composer, R.attr.tooltipPaddingVertical)),
                    this.$primaryText, this.$secondaryText, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
