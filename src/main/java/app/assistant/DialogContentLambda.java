/*
 * Composable body with three arguments that lays out a dialog action bar inside a new layout node.
 * combine3 reads the captured title, three buttons, back callback, two content blocks and the
 * scroll and spinner flags. It then starts one node with the resolved layout policy and the
 * default modifier and calls ToolbarButtonsKt.ActionBar inside it.
 */
package app.assistant;

import kotlin.Unit;

public final class DialogContentLambda extends FunctionBase implements TernaryFunction {
    public final DialogHeader header;
    public final AnnotatedText title;
    public final DialogButton primaryButton;
    public final DialogButton secondaryButton;
    public final DialogButton tertiaryButton;
    public final FloatSupplier onBackButtonClick;
    public final ContentBlock footerContent;
    public final ContentBlock bodyContent;
    public final boolean hasLoadingSpinner;
    public final boolean verticalScrollEnabled;

    /**
     * The header is always null. slotContent is stored as footerContent and slotContent2 as
     * bodyContent, and they reach ActionBar in that same order.
     */
    public DialogContentLambda(AnnotatedText listItem, DialogButton dialogButton, DialogButton dialogButton2, DialogButton dialogButton3, FloatSupplier floatSupplier, ContentBlock slotContent, ContentBlock slotContent2, boolean verticalScrollEnabled, boolean hasLoadingSpinner) {
        super(3);
        this.header = null;
        this.title = listItem;
        this.primaryButton = dialogButton;
        this.secondaryButton = dialogButton2;
        this.tertiaryButton = dialogButton3;
        this.footerContent = slotContent;
        this.onBackButtonClick = floatSupplier;
        this.verticalScrollEnabled = verticalScrollEnabled;
        this.hasLoadingSpinner = hasLoadingSpinner;
        this.bodyContent = slotContent2;
    }

    @Override
    public final Object combine3(Object p1, Object p2, Object p3) {
        AnnotatedText listItem = this.title;
        DialogButton dialogButton = this.primaryButton;
        DialogButton dialogButton2 = this.secondaryButton;
        DialogButton dialogButton3 = this.tertiaryButton;
        ContentBlock slotContent = this.footerContent;
        FloatSupplier floatSupplier = this.onBackButtonClick;
        boolean scrollEnabled = this.verticalScrollEnabled;
        boolean showSpinner = this.hasLoadingSpinner;
        ContentBlock slotContent2 = this.bodyContent;
        Composer composer = (Composer) p2;
        int intValue = MiscUtils.unboxInt(p3);
        Preconditions2.checkIndex(p1, 0);
        // With value 16 set and value 1 clear in the flags, if the composer is also skipping, the
        // whole group is skipped and nothing is emitted. Example: flags 16 give 16 & 17 = 16 and
        // may skip; flags 17 give 17 and always recompose.
        if ((intValue & 17) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = Modifier2.Companion;
            LayoutPolicy layoutPolicy = ObjectFactories.resolveFlow(composer);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The compound key hash and current slot table are read before the node starts, then
            // passed to updateNode with the layout policy and modifier.
            int compoundKeyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 currentSlotTable = ComposerImpl.currentSlotTable(composerImpl);
            Modifier2 composeModifier = ModifierComposer.composeModifier(composer, companion);
            ComposerImpl.startReusable(composer, composerImpl);
            ComposeNodeUtils.updateNode(composer, layoutPolicy, currentSlotTable, composeModifier, compoundKeyHash);
            composer.startReplaceableGroup(1072638899);
            ComposerImpl.end(composerImpl, false);
            // ActionBar is called between the node's start and the end below, so it runs inside
            // that node.
            ToolbarButtonsKt.ActionBar(composer, listItem, dialogButton, dialogButton2, dialogButton3, floatSupplier, slotContent, slotContent2, 0, 0, scrollEnabled, showSpinner);
            // Closes the node group begun by startReusable; the earlier end with false only closed
            // the empty group.
            ComposerImpl.end(composerImpl, true);
        }
        return Unit.INSTANCE;
    }
}
