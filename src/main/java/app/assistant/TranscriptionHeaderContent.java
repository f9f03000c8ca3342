/*
 * Draws the transcription header label: a filling box aligned at top start that holds one text
 * from the string resource transcription_header_label. INSTANCE is the body wrapped by
 * TranscriptionHeader.content. invoke receives scope, item, composer and changed bits, and skips
 * or draws inside one if/else before returning Unit.INSTANCE.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import com.lorletix.assistant.R;

public final class TranscriptionHeaderContent extends FunctionBase implements Function4<Object, Object, Object, Object, Object> {
    public static final TranscriptionHeaderContent INSTANCE;

    static {
        INSTANCE = new TranscriptionHeaderContent();
    }

    @Override
    public final Object invoke(Object scope, Object item, Object composerArg, Object changedArg) {
        Composer m2 = (Composer) composerArg;
        int changed = ComposeCalls.toInt(changedArg);
        boolean changedFlags = Preconditions2.valuesChanged(scope, item);
        // Skipping needs bit 7 set and bit 0 clear in the changed bits (0x81 masked equals 0x80),
        // and also a composer that permits it.
        if ((changed & 0x81) == 0x80 && m2.getSkipping()) {
            m2.skipToGroupEnd();
        }
        else {
            ModifierCompanion companion = Modifier2.Companion;
            Dimensions.FillElement center = Dimensions.Center;
            MeasurePolicy measurePolicy = CompositionContextHolder.boxMeasurePolicy(Alignments.TopStart, false);
            ComposerImpl impl = (ComposerImpl) m2;
            int keyHash = ComposerImpl.getCompoundKeyHash(impl);
            SlotTable2 slotTable = ComposerImpl.getSlotTable(impl);
            Modifier2 composedModifier = ModifierComposer.composeModifier(m2, center);
            ComposerImpl.recordBarrier(m2, impl);
            ComposeNodeUtils.updateNode(m2, measurePolicy, slotTable, composedModifier, keyHash);
            // The label is read through the composer from resources. The text then gets paddings
            // 32, 0, 12 and 16, unlike the footer's 24, 0, 24, 16.
            String label = StringResourcesKt.stringResource(m2, R.string.transcription_header_label);
            ComponentStyle style = RememberStore.createDefaultStyle(m2);
            Text.text(m2, Paddings.padding(companion, 32.0F, 0.0F, 12.0F, 16.0F), style, null, null, label, null, null, 0, 0, 0, 0, 384, 0,
                    4088, false);
            // The box node group is closed with the valuesChanged result on scope and item, taken
            // before the skip test.
            ComposerImpl.end(impl, changedFlags);
        }
        return Unit.INSTANCE;
    }

    public TranscriptionHeaderContent() {
        super(4);
    }
}
