/*
 * Default popup-host slot. It takes a PopupHostState, the composer and a flags int, and renders
 * the host's popups through renderPopups with no modifier and the default scrim color.
 */
package app.assistant;

import kotlin.Unit;

public final class PopupHostContentLambda extends FunctionBase implements TernaryFunction {
    public static final PopupHostContentLambda INSTANCE = new PopupHostContentLambda();

    public PopupHostContentLambda() {
        super(3);
    }

    @Override
    public final Object combine3(Object object, Object object2, Object object3) {
        PopupHostState hostState = (PopupHostState) object;
        Composer composer = (Composer) object2;
        int n = MiscUtils.toInt(object3);
        Preconditions2.requireValid(hostState, 0);
        // When the caller leaves bits 0x6 clear, the host state is compared here.
        if ((n & 6) == 0) {
            n |= ChangedFlags.changedFlags0(composer, hostState);
        }
        // Skips only when bit 0x1 is clear, bits 0x2 and 0x10 are set and the composer is
        // skipping.
        if ((n & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifting left by 6 moves the state bits from 0x6 and 0x8 into 0x380, which is
            // renderPopups' state slot. The 6 marks the color slot as given, and defaults 2 makes
            // the modifier fall back.
            PopupRenderer.renderPopups(composer, null, hostState, n << 6 & 0x380 | 6, 2, ScaffoldRenderer.defaultScrimColor);
        }
        return Unit.INSTANCE;
    }
}
