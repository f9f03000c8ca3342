package app.assistant;

import kotlin.Unit;

/**
 * Restart block of a toolbar: kind 0 replays ActionBar (flag1 is transparent), kind 1
 * ResponsiveSheet (flag1 is lightMode), with the caller's flags; flag2 is showSpinner.
 */
public final class ToolbarRestartLambda extends FunctionBase implements BinaryAction {
    public final AnnotatedText title;
    public final DialogButton doneButton;
    public final DialogButton cancelButton;
    public final DialogButton terminateButton;
    public final FloatSupplier navIcon;
    public final ContentBlock leftView;
    public final ContentBlock rightView;
    public final int changed;
    public final int defaults;
    public final int kind;
    public final boolean flag1;
    public final boolean flag2;

    public ToolbarRestartLambda(AnnotatedText title, DialogButton doneButton, DialogButton cancelButton, DialogButton terminateButton,
            FloatSupplier navIcon, ContentBlock leftView, ContentBlock rightView, int changed, int defaults, int kind,
            boolean flag1, boolean flag2) {
        super(2);
        this.title = title;
        this.doneButton = doneButton;
        this.cancelButton = cancelButton;
        this.terminateButton = terminateButton;
        this.navIcon = navIcon;
        this.leftView = leftView;
        this.rightView = rightView;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ChangedFlags.changedFlags(changed);
        if (kind == 0) {
            ToolbarButtonsKt.ActionBar(composer, title, doneButton, cancelButton, terminateButton, navIcon, leftView, rightView, flags, defaults, flag1, flag2);
        } else {
            ToolbarButtonsKt.ResponsiveSheet(composer, title, doneButton, cancelButton, terminateButton, navIcon, leftView, rightView, flags, defaults, flag1, flag2);
        }
        return Unit.INSTANCE;
    }
}
