package app.assistant;

import kotlin.Unit;

/**
 * The scaffold's popup host slot (a (host state, composer, changed) composable). Kind 4 draws the
 * popups of hostState over the default scrim, laid out by modifier.
 */
public final class ContentSlotLambda extends FunctionBase implements TernaryFunction {
    public final PopupHostState hostState;
    public final int kind;
    public final Modifier2 modifier;

    public ContentSlotLambda(PopupHostState hostState, int kind, Modifier2 modifier) {
        super(3);
        this.hostState = hostState;
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Object combine3(Object scope, Object composerObj, Object changedObj) {
        if (kind != 4) {
            throw new IllegalStateException("ContentSlotLambda kind " + kind);
        }
        Composer composer = (Composer) composerObj;
        if ((MiscUtils.toInt(changedObj) & 0x11) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 6 marks the scrim colour static; 0 passes both the modifier and the host state.
            PopupRenderer.renderPopups(composer, modifier, hostState, 6, 0, ScaffoldRenderer.defaultScrimColor);
        }
        return Unit.INSTANCE;
    }
}
