/*
 * Composable body that draws a PopupSettingsRow showing the popup_row_label_alt string, or skips
 * the group when the composer allows it.
 */
package app.assistant;

import kotlin.Unit;

import com.lorletix.assistant.R;

public final class PopupActionAltLambda extends FunctionBase implements ComposeLambda4 {
    public static final PopupActionAltLambda INSTANCE = new PopupActionAltLambda();

    public PopupActionAltLambda() {
        super(4);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        PopupSettingsRow row = (PopupSettingsRow) o;
        Composer composer = (Composer) o2;
        int n = BoxedFlags.toInt(o3);
        Preconditions2.checkArg(row, 0);
        // Change bits for the row are computed here only when the caller left bits 6 unset.
        if ((n & 6) == 0) {
            n |= BoxedFlags.pickStride(ComposerUtils.matchesWithFlag(composer, row, n) ? 1 : 0);
        }
        if ((n & 0x83) == 130 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The row's change bits (0xe) shift up nine places into 0x1c00. Default mask 6 makes
            // SettingsRow use Modifier2.INSTANCE and b = false.
            row.SettingsRow(composer, null, StringResourcesKt.stringResource(composer, R.string.popup_row_label_alt), n << 9 & 0x1c00, 6, false);
        }
        return Unit.INSTANCE;
    }
}
