/*
 * Singleton lambda that draws the wake word body. An outer node laid out by RowLayout.rowPolicy
 * with 24 spacing holds an element of height 1 and a column node padded by 16 on its first side.
 * That column holds a full-width row arranged to the end, which shows the wake_word_body string in
 * the secondary text color.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lorletix.assistant.R;

public final class WakeWordBodyContent extends FunctionBase implements BinaryAction {
    /**
     * Shared instance; it holds no fields, so one object serves every call.
     */
    public static final WakeWordBodyContent INSTANCE = new WakeWordBodyContent();

    public WakeWordBodyContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // Skips the group only when the change value reads 2 and the composer is skipping.
        if (MiscUtils.changedBits(b) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = Modifier2.Companion;
            // The test tag is applied first, then centerAlignment, and the brush modifier wraps
            // the whole chain.
            Modifier2 wideMod = TestTags.testTag(companion, "enable_wake_word_left_body_content");
            Dimensions.FillElement centerAlignment = Dimensions.centerAlignment;
            Modifier2 textMod = wideMod.then(centerAlignment);
            Modifier2 composedMod = BrushSourceFactory.brushModifier(BrushSourceFactory.remember(composer), textMod);
            SpacingDp spacing = Arrangement.spacedBy(24.0F);
            HorizontalAlignment horizontalStart = AlignmentSpecs.HorizontalStart;
            LayoutPolicy rowPolicy = RowLayout.rowPolicy(spacing, composer, horizontalStart, 6);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            long keyHash = composerImpl.compositeKeyHash;
            SlotTable2 localMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 materialized = ModifierComposer.materialize(composer, composedMod);
            ComposeNodeFactory constructor = NodeConstants.Constructor;
            ComposerImpl.createNode(composer, composerImpl, constructor);
            BinaryAction setMeasurePolicy = NodeConstants.SetMeasurePolicy;
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            BinaryAction setLocalMap = NodeConstants.SetLocalMap;
            // The 64-bit key hash is folded into an int.
            BinaryAction setKeyHash = ComposeUpdater.applyLocals(composer, localMap, setLocalMap,
                    (int) (keyHash ^ keyHash >>> 32));
            Function1 setModifier = NodeConstants.SetModifier;
            BinaryAction setModifierBlock = ComposeUpdater.applyModifier(composer, materialized, setModifier);
            // Emits an element of height 1 as the outer node's first child, ahead of the column.
            ElementNode.emit(composer, null, Dimensions.heightOf(companion, 1.0F));
            // Built on centerAlignment rather than the companion, so the column carries that
            // element as well as 16 padding on its first side.
            Modifier2 paddedMod = PaddingModifiers.paddingEach(centerAlignment, 16.0F, 0.0F, 0.0F, 0.0F);
            LayoutPolicy columnPolicy = ColumnLayout.columnPolicy(Arrangement.Top, composer, AlignmentSpecs.VerticalTop, 0);
            int columnKeyHash = ComposerImpl.compositeKeyHashOf(composerImpl);
            SlotTable2 columnLocalMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 columnMaterialized = ModifierComposer.materialize(composer, paddedMod);
            ComposerImpl.createNode(composer, composerImpl, constructor);
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, columnLocalMap, setLocalMap);
            ComposeUpdater.applyKeyHash(composer, setModifier, setKeyHash, columnKeyHash);
            ComposeUpdater.set(composer, columnMaterialized, setModifierBlock);
            // The innermost row fills the width and uses Arrangement.End, so its text is placed at
            // the end side.
            Modifier2 fullWidthMod = FillModifier.fillMaxWidth(companion, true);
            LayoutPolicy rowPolicy2 = RowLayout.rowPolicy(Arrangement.End, composer, horizontalStart, 6);
            int rowKeyHash = ComposerImpl.compositeKeyHashOf(composerImpl);
            SlotTable2 rowLocalMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 rowMaterialized = ModifierComposer.materialize(composer, fullWidthMod);
            ComposerImpl.createNode(composer, composerImpl, constructor);
            ComposeUpdater.set(composer, rowPolicy2, setMeasurePolicy);
            ComposeUpdater.set(composer, rowLocalMap, setLocalMap);
            ComposeUpdater.applyKeyHash(composer, setModifier, setKeyHash, rowKeyHash);
            ComposeUpdater.set(composer, rowMaterialized, setModifierBlock);
            // The text is read from R.string.wake_word_body through the composer rather than held
            // in the singleton.
            String it = StringResourcesKt.stringResource(composer, R.string.wake_word_body);
            Text.text(composer, null, RememberStore.createDefaultStyle(composer), null, null, it, null, null,
                    R.attr.textSecondaryColor, 0, 0, 0, 0, 0, 4084, false);
            // This is the only closing call after the three createNode calls; it ends the nested
            // nodes opened above.
            ComposerImpl.endNodes(composerImpl);
        }
        return Unit.INSTANCE;
    }
}
