/*
 * Captures the arguments of one DialogContent call. When invoked with a composer and a change
 * value, it draws them through ToolbarButtonsKt.ResponsiveSheet, unless the value reads 2 and the
 * composer is skipping.
 */
package app.assistant;

import kotlin.Unit;

public final class DialogContentLambda2 extends FunctionBase implements BinaryAction {
    public final AnnotatedText $title;
    public final DialogButton $primaryButton;
    public final DialogButton $secondaryButton;
    public final DialogButton $tertiaryButton;
    /**
     * Always null: the constructor takes no header, and invoke never reads this field.
     */
    public final DialogHeader $header;
    public final ContentBlock $footerContent;
    public final ComposeNodeFactory $onBackButtonClick;
    public final boolean $verticalScrollEnabled;
    public final boolean $hasLoadingSpinner;
    public final ContentBlock $bodyContent;

    public DialogContentLambda2(AnnotatedText title, DialogButton primaryButton, DialogButton secondaryButton,
            DialogButton tertiaryButton, ComposeNodeFactory onBackButtonClick, ContentBlock footerContent,
            ContentBlock bodyContent, boolean verticalScrollEnabled, boolean hasLoadingSpinner) {
        // Arity 2 matches invoke's composer and change-value arguments.
        super(2);
        this.$title = title;
        this.$primaryButton = primaryButton;
        this.$secondaryButton = secondaryButton;
        this.$tertiaryButton = tertiaryButton;
        this.$header = null;
        this.$footerContent = footerContent;
        this.$onBackButtonClick = onBackButtonClick;
        this.$verticalScrollEnabled = verticalScrollEnabled;
        this.$hasLoadingSpinner = hasLoadingSpinner;
        this.$bodyContent = bodyContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (MiscUtils.changedBits(obj2) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both masks go in as 0, so no argument is marked as defaulted or as already compared,
            // and the captured scroll and spinner flags come last.
            ToolbarButtonsKt.ResponsiveSheet(composer, this.$title, this.$primaryButton, this.$secondaryButton,
                    this.$tertiaryButton, this.$onBackButtonClick, this.$footerContent, this.$bodyContent, 0, 0,
                    this.$verticalScrollEnabled, this.$hasLoadingSpinner);
        }
        return Unit.INSTANCE;
    }
}
