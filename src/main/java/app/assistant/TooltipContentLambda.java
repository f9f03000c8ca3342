/*
 * Three-argument lambda that takes the composer from its second and third arguments and remembers
 * a TooltipTextLambda for the two texts. It passes that lambda, the modifier and the resolved
 * tooltipBackgroundColor theme color to Collector.collect.
 */
package app.assistant;

import kotlin.Unit;

import com.lorletix.assistant.R;

public final class TooltipContentLambda extends FunctionBase implements TernaryFunction {
    public final Modifier2 $modifier;
    public final String $primaryText;
    public final String $secondaryText;
    /**
     * Always null; the constructor takes no header.
     */
    public final TooltipHeader $header;

    public TooltipContentLambda(Modifier2 modifier, String primaryText, String secondaryText) {
        super(3);
        this.$modifier = modifier;
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$header = null;
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        Composer composer = ComposeArgs.castToTracker(obj2, obj3);
        TernaryFunction content = RememberRowKey.rememberLambda(composer,
                new TooltipTextLambda(this.$primaryText, this.$secondaryText), 1518086436);
        Collector.collect(ThemeColors.resolveThemeColor(composer, R.attr.tooltipBackgroundColor), composer,
                this.$modifier, content, 384, 0);
        return Unit.INSTANCE;
    }
}
