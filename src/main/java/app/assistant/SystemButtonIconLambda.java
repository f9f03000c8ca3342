/*
 * Draws a system button icon from a drawable resource at size 20, labelled "System button". The
 * tint is the color that OCColor.resolveColor returns for the neutral icon color attribute.
 */
package app.assistant;

import com.lorletix.assistant.R;
import kotlin.Unit;

public final class SystemButtonIconLambda extends FunctionBase implements TernaryFunction {
    public static final SystemButtonIconLambda INSTANCE = new SystemButtonIconLambda();

    public SystemButtonIconLambda() {
        super(3);
    }

    @Override
    public final Object combine3(Object object, Object object2, Object object3) {
        Composer composer = (Composer) object2;
        // Skips when the flags masked by 0x11 equal 16 and the composer is skipping.
        if ((MiscUtils.toInt(object3) & 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            IconPainter painter = IconPainter.fromResId(R.drawable.oc_icon_bt_meta_filled_24);
            long l = OCColor.resolveColor(composer, R.attr.neutralIconColor);
            IconPainter.paint(composer, Dimensions.sized(Modifier2.Companion, 20.0F), painter, "System button", 0.0F, 24960, 8, l);
        }
        return Unit.INSTANCE;
    }
}
