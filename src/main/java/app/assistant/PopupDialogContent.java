/*
 * Restart block for a dialog that stores every argument of one DialogComposables.DialogContent
 * call. When invoked, it takes the composer from its two arguments through
 * BoxedFlags.castToTracker and repeats that call. The two changed masks pass through
 * DurationMapper before they are forwarded, while $$default is forwarded as stored.
 */
package app.assistant;

import kotlin.Unit;

public final class PopupDialogContent extends FunctionBase implements BinaryAction {
    public final AnnotatedText $title;
    public final DialogButton $primaryButton;
    public final DialogButton $secondaryButton;
    public final DialogButton $tertiaryButton;
    public final DialogHeader $header;
    public final ContentBlock $footerContent;
    public final ComposeNodeFactory $onBackButtonClick;
    public final ComposeNodeFactory $onClickOutside;
    public final boolean $verticalScrollEnabled;
    public final boolean $hasLoadingSpinner;
    public final ContentBlock $bodyContent;
    /**
     * Bit masks from the original call, kept so that the repeated call receives the same change
     * and default information.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public PopupDialogContent(AnnotatedText title, DialogButton primaryButton, DialogButton secondaryButton, DialogButton tertiaryButton, ComposeNodeFactory onBackButtonClick, ComposeNodeFactory onClickOutside, ContentBlock footerContent, ContentBlock bodyContent, int changed, int changed1, int defaults, boolean verticalScrollEnabled, boolean hasLoadingSpinner) {
        super(2);
        this.$title = title;
        this.$primaryButton = primaryButton;
        this.$secondaryButton = secondaryButton;
        this.$tertiaryButton = tertiaryButton;
        // The constructor takes no header, so this field is always null, and DialogContent is
        // given no header.
        this.$header = null;
        this.$footerContent = footerContent;
        this.$onBackButtonClick = onBackButtonClick;
        this.$onClickOutside = onClickOutside;
        this.$verticalScrollEnabled = verticalScrollEnabled;
        this.$hasLoadingSpinner = hasLoadingSpinner;
        this.$bodyContent = bodyContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = BoxedFlags.castToTracker(o, o1);
        AnnotatedText title = this.$title;
        DialogButton primaryButton = this.$primaryButton;
        DialogButton secondaryButton = this.$secondaryButton;
        DialogButton tertiaryButton = this.$tertiaryButton;
        ContentBlock footerContent = this.$footerContent;
        ComposeNodeFactory onBackButtonClick = this.$onBackButtonClick;
        ComposeNodeFactory onClickOutside = this.$onClickOutside;
        boolean verticalScrollEnabled = this.$verticalScrollEnabled;
        boolean hasLoadingSpinner = this.$hasLoadingSpinner;
        // Arguments follow the constructor's order after the composer. Several neighbours share a
        // type, so swapping two of them would still compile but would mix up the dialog.
        DialogComposables.DialogContent(composer, title, primaryButton, secondaryButton, tertiaryButton, onBackButtonClick, onClickOutside, footerContent, this.$bodyContent, DurationMapper.changedBits(this.$$changed), DurationMapper.changedBitsAlt(this.$$changed1), this.$$default, verticalScrollEnabled, hasLoadingSpinner);
        return Unit.INSTANCE;
    }
}
