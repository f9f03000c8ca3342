package app.assistant;

import kotlin.Unit;

/** The content of a responsive sheet: its toolbar, with the arguments the sheet was given. */
public final class SheetContentLambda extends FunctionBase implements BinaryAction {
    public final AnnotatedText title;
    public final DialogButton doneButton;
    public final DialogButton cancelButton;
    public final DialogButton terminateButton;
    public final FloatSupplier navIcon;
    public final ContentBlock leftView;
    public final ContentBlock rightView;
    public final boolean lightMode;
    public final boolean showSpinner;

    public SheetContentLambda(AnnotatedText title, DialogButton doneButton, DialogButton cancelButton, DialogButton terminateButton,
            FloatSupplier navIcon, ContentBlock leftView, ContentBlock rightView, boolean lightMode, boolean showSpinner) {
        super(2);
        this.title = title;
        this.doneButton = doneButton;
        this.cancelButton = cancelButton;
        this.terminateButton = terminateButton;
        this.navIcon = navIcon;
        this.leftView = leftView;
        this.rightView = rightView;
        this.lightMode = lightMode;
        this.showSpinner = showSpinner;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((MiscUtils.toInt(p2) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ToolbarButtonsKt.ActionBar(composer, title, doneButton, cancelButton, terminateButton, navIcon, leftView, rightView, 0, 0, lightMode, showSpinner);
        return Unit.INSTANCE;
    }
}
