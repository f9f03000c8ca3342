/*
 * Content lambda for a single popup, built by renderPopup and run through SurfaceRenderer. It
 * emits a layout node with a measure policy built from the popup alignment. Inside that node it
 * draws a scrim, which can carry a click handler, and then the popup content when popups are
 * shown. Last, it registers an effect keyed on the dismiss callback. Remembered slots are read in
 * a fixed order on every run, so adding, removing or reordering rememberedValue calls shifts which
 * slot each one reads.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupLayerLambda extends FunctionBase implements TernaryFunction {
    public final Object popupAlignment;
    /**
     * The callback given to the effect at the end, not the one attached to the scrim click.
     */
    public final FloatSupplier onDismissed;
    public final PopupData popupData;
    public final long scrimColor;
    public final boolean shouldShowPopups;

    public PopupLayerLambda(Object popupAlignment, PopupData popupData, FloatSupplier floatSupplier, long l, boolean bl) {
        super(3);
        this.popupAlignment = popupAlignment;
        this.onDismissed = floatSupplier;
        this.popupData = popupData;
        this.scrimColor = l;
        this.shouldShowPopups = bl;
    }

    @Override
    public final Object combine3(Object object, Object object2, Object object3) {
        Composer composer = MiscUtils.castToTracker(object2, object3);
        Preconditions2.requireValid(object, 0);
        Modifier2 modifier2 = Dimensions.wrapSize;
        // The click handler is stored only while the slot still holds EmptyMarker.EMPTY, so the
        // clickable modifier gets the same function instance on every run.
        Object remembered = composer.rememberedValue();
        Object empty = EmptyMarker.EMPTY;
        if (remembered == empty) {
            remembered = EmptyClickLambda.INSTANCE;
            composer.updateRememberedValue(remembered);
        }
        Modifier2 clickModifier = ModifierFactory.clickable(modifier2, (Function1) remembered, false);
        boolean alignmentChanged = composer.changed(this.popupAlignment);
        Object alignment = this.popupAlignment;
        Object measurePolicy = composer.rememberedValue();
        // The measure policy is rebuilt when the alignment changed or on the first run, and reused
        // otherwise.
        if (alignmentChanged || measurePolicy == empty) {
            measurePolicy = new PopupMeasurePolicy(alignment);
            ComposerImpl.updateRemembered(composer, measurePolicy);
        }
        PopupData data = this.popupData;
        long l = this.scrimColor;
        boolean showPopups = this.shouldShowPopups;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int keyHash = ComposerImpl.compositeKeyHash(composerImpl);
        SlotTable2 localMap = ComposerImpl.localMap(composerImpl);
        Modifier2 materialized = ModifierComposer.materialize(composer, clickModifier);
        // startNode must come before initNode; the endNode further down closes this node after the
        // scrim and content are emitted.
        ComposerImpl.startNode(composer, composerImpl);
        ComposeNodeUtils.initNode(composer, measurePolicy, localMap, materialized, keyHash);
        FloatSupplier dismissListener = data.dismissListener;
        ClickModifier clickable;
        // A popup with no listener that is not persistent gets no click handling on its scrim. A
        // persistent popup with no listener falls back to the remembered EmptyDismissAction, so
        // its scrim still carries a ClickModifier. A supplied listener is used as is.
        if (dismissListener == null && !data.persistent) {
            composer.startReplaceableGroup(269163511);
            ComposerImpl.end(composerImpl, false);
            clickable = null;
        } else {
            composer.startReplaceableGroup(268914303);
            if (dismissListener == null) {
                composer.startReplaceableGroup(269001754);
                Object noOp = composer.rememberedValue();
                if (noOp == empty) {
                    noOp = EmptyDismissAction.INSTANCE;
                    composer.updateRememberedValue(noOp);
                }
                dismissListener = (FloatSupplier) noOp;
            } else {
                composer.startReplaceableGroup(147223940);
            }
            ComposerImpl.end(composerImpl, false);
            // The interaction source is created once and reused for the ClickModifier on later
            // runs.
            Object interactions = composer.rememberedValue();
            if (interactions == empty) {
                interactions = new InteractionSource();
                ComposerImpl.updateValue(composerImpl, interactions);
            }
            InteractionSource interactionSource = (InteractionSource) interactions;
            clickable = new ClickModifier(interactionSource, null, null, dismissListener, true);
            ComposerImpl.end(composerImpl, false);
        }
        // non-persistent popups draw no visible scrim
        long color = !data.persistent ? ColorPalette.NoScrimColor : l;
        Preconditions2.requireValid(modifier2, 0);
        // With flags 0 and defaults 0, drawScrim compares both the color and the modifier itself.
        PopupRenderer.drawScrim(composer, clickable != null ? modifier2.then(clickable) : modifier2, 0, 0, color);
        // The content is emitted only when the host mode allows popups; otherwise an empty group
        // takes its place.
        if (showPopups) {
            composer.startReplaceableGroup(269396911);
            BinaryAction.applyVoid(composer, data.content, 0);
        } else {
            composer.startReplaceableGroup(269440156);
        }
        ComposerImpl.end(composerImpl, false);
        ComposerImpl.endNode(composerImpl);
        Unit unit = Unit.INSTANCE;
        boolean dismissChanged = composer.changed(this.onDismissed);
        FloatSupplier onDismissed = this.onDismissed;
        Object effect = composer.rememberedValue();
        // The object handed to subscribeWithFunction wraps onDismissed and is rebuilt whenever
        // that callback changes; Unit is passed along with it.
        if (dismissChanged || effect == empty) {
            effect = new ColorState(onDismissed, 5);
            composer.updateRememberedValue(effect);
        }
        ValueHelpers.subscribeWithFunction(composer, effect, unit);
        return unit;
    }
}
