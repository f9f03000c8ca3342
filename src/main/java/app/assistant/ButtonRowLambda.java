/*
 * Captures a modifier, three dialog buttons and a changed-flags int. A later call with a composer
 * and a second argument then replays ToolbarButtonsKt.ButtonRow with the same inputs; the arity 2
 * given to the base matches invoke's two parameters.
 */
package app.assistant;

import kotlin.Unit;

public final class ButtonRowLambda extends FunctionBase implements BinaryAction {
    public final Modifier2 modifier;
    public final DialogButton primaryButton;
    public final DialogButton secondaryButton;
    public final DialogButton tertiaryButton;
    public final int changed;

    public ButtonRowLambda(Modifier2 modifier2, DialogButton dialogButton, DialogButton dialogButton2, DialogButton dialogButton3, int i) {
        super(2);
        this.primaryButton = dialogButton;
        this.secondaryButton = dialogButton2;
        this.tertiaryButton = dialogButton3;
        this.modifier = modifier2;
        this.changed = i;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = MiscUtils.castToTracker(p1, p2);
        DialogButton dialogButton = this.primaryButton;
        DialogButton dialogButton2 = this.secondaryButton;
        DialogButton dialogButton3 = this.tertiaryButton;
        // The stored flags go through DurationMapper.toDuration first. The modifier is passed
        // ahead of the buttons, even though the constructor takes it first and stores it after
        // them.
        ToolbarButtonsKt.ButtonRow(composer, this.modifier, dialogButton, dialogButton2, dialogButton3, DurationMapper.toDuration(this.changed));
        return Unit.INSTANCE;
    }
}
