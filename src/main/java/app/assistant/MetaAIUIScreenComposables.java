/*
 * Builds the assistant screen from a MetaAIUIState, plus a stateful wrapper that feeds it.
 * MetaAIUIScreenWithState remembers two values across compositions, the last active ring state and
 * a flag, and launches an effect keyed on whether the ring is active. It then calls MetaAIUIScreen
 * with a state whose ring may be replaced by the remembered one. MetaAIUIScreen emits a full-size
 * box holding a column with the animated ring, a spacer and a centered card box, plus a ring
 * indicator when there is content and the ring is active.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;

import com.lorletix.assistant.metaai.ui.view.MetaAIUIScreenKt$MetaAIUIScreen$1$1;

import kotlin.jvm.functions.Function1;

public abstract class MetaAIUIScreenComposables {
    public static final void MetaAIUIScreen(Composer $composer, Modifier2 modifier, MetaAIUIState state, int $changed, int $defaultMask) {
        Modifier2 modifier1 = modifier;
        $composer.startRestartGroup(-244851850);
        // $dirty packs per-parameter change bits: bits 1-2 for state and bits 4-5 for modifier. A
        // defaulted argument fills its whole slot (6 or 0x30). A slot the caller left at 0 is
        // filled by asking the composer whether the value changed.
        int $dirty;
        if (($defaultMask & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = CommonUtils.changedSlot0($composer, state) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefaulted = $defaultMask & 2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= CommonUtils.changedSlot1($composer, modifier);
        }

        // Skipping needs bit 0 clear and bits 1 and 4 set, so masking with 0x13 must give exactly
        // 18 (0x12), and the composer must also allow skipping. For example, 0x36 masks to 0x12
        // and may skip, while 0x34 masks to 0x10 and recomposes.
        if (($dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // A defaulted modifier resolves to Modifier2.Companion, and the restart block below
            // captures this resolved value.
            if (modifierDefaulted != 0) {
                modifier1 = Modifier2.Companion;
            }
            // outer box filling the screen
            Modifier2 screenModifier = TestTags.testTag(modifier1.then(Dimensions.fillMaxSize), "meta_ai_ui_screen");
            LayoutPolicy boxPolicy = MeasurePolicy.box($composer, Alignment.Companion.getTopCenter());
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            long compoundKey = composerImpl.compoundKey;
            SlotTable2 localMap = ComposerImpl.localMap(composerImpl);
            Modifier2 boxModifier = ModifierComposer.materialize($composer, screenModifier);
            FloatSupplier constructor = NodeConstants.CONSTRUCTOR;
            ComposerImpl.emitNode($composer, composerImpl, constructor);
            BinaryAction setMeasurePolicy = NodeConstants.setMeasurePolicy;
            ComposeUpdater.set($composer, boxPolicy, setMeasurePolicy);
            BinaryAction setLocalMap = NodeConstants.setLocalMap;
            // The 64-bit compound key is folded to an int by xoring its high and low halves; for
            // example 0x0000000100000002 becomes 3.
            BinaryAction keyHashSetter = ComposeUpdater.hashedSlot($composer, localMap, setLocalMap, (int) (compoundKey ^ compoundKey >>> 32));
            Function1 keyHashUpdater = NodeConstants.UPDATE_KEY_HASH;
            BinaryAction modifierSetter = ComposeUpdater.updateModifier($composer, boxModifier, keyHashUpdater);

            // column holding the ring and the response card
            ModifierCompanion companion = Modifier2.Companion;
            // Two padding calls stack on a full-width base: first 0, 100, 0, 0, then 32, 0, 32, 0.
            Modifier2 columnModifier = Paddings.paddingEach(Paddings.paddingEach(Dimensions.fillMaxWidth, 0.0F, 100.0F, 0.0F, 0.0F), 32.0F, 0.0F, 32.0F, 0.0F);
            HorizontalAlignment centerHorizontally = HorizontalAlignment.CENTER;
            LayoutPolicy columnPolicy = MeasurePolicy.column(Arrangement.Top, $composer, centerHorizontally);
            // The column and the card box reuse the constructor and the setters obtained for the
            // outer box. Only the policy, the local map, the key hash and the materialized
            // modifier are fresh for each node.
            int columnKeyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 columnLocalMap = ComposerImpl.localMap(composerImpl);
            Modifier2 columnMaterialized = ModifierComposer.materialize($composer, columnModifier);
            ComposerImpl.emitNode($composer, composerImpl, constructor);
            ComposeUpdater.set($composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set($composer, columnLocalMap, setLocalMap);
            ComposeUpdater.setHashed($composer, keyHashUpdater, keyHashSetter, columnKeyHash);
            ComposeUpdater.set($composer, columnMaterialized, modifierSetter);
            // Ring state and voice level are read once and shared by the animated ring here and
            // the indicator further down.
            RingState ringState = state.ringState;
            float voiceLevel = state.voiceLevel;
            RingComposables.animatedRing($composer, TestTags.testTag(companion, "meta_ai_ring_container"), ringState, voiceLevel, 48, 0);
            ElementNode.emit($composer, null, Dimensions.height(companion, 16.0F));

            // box holding the transcription card
            GoodFeedbackIcon goodFeedbackIcon = new GoodFeedbackIcon();
            LayoutPolicy cardPolicy = MeasurePolicy.box($composer, Alignment.Companion.getCenter());
            int cardKeyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 cardLocalMap = ComposerImpl.localMap(composerImpl);
            Modifier2 cardMaterialized = ModifierComposer.materialize($composer, goodFeedbackIcon);
            ComposerImpl.emitNode($composer, composerImpl, constructor);
            ComposeUpdater.set($composer, cardPolicy, setMeasurePolicy);
            ComposeUpdater.set($composer, cardLocalMap, setLocalMap);
            ComposeUpdater.setHashed($composer, keyHashUpdater, keyHashSetter, cardKeyHash);
            ComposeUpdater.set($composer, cardMaterialized, modifierSetter);
            CardData cardContent = state.visualResponseContent;
            TranscriptionCards.transcriptionCard($composer, TestTags.testTag(companion, "transcription_card_container"), cardContent, 48, 0);
            // The indicator appears only when the card has content other than ResponseNone and the
            // ring is not idle. Each branch opens a replace group with its own key so the composer
            // keeps their slots apart. The end call that follows closes whichever group was
            // opened, then endNodes closes the emitted nodes.
            if (!(cardContent instanceof ResponseNone) && !ValueChecks.areEqual(ringState, RingIdle.INSTANCE)) {
                $composer.startReplaceGroup(727155041);
                RingComposables.ringIndicator($composer, null, ringState, voiceLevel, 0, 2);
            } else {
                $composer.startReplaceGroup(727297269);
            }
            ComposerImpl.end(composerImpl, false);
            ComposerImpl.endNodes(composerImpl);
        }
        // A non-null scope gets a block that re-runs this method with the captured modifier,
        // change mask, state and default mask.
        RecomposeScopeImpl scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(modifier1, $changed, state, $defaultMask, 6);
        }
    }

    public static final void MetaAIUIScreenWithState(Composer $composer, Modifier2 modifier, MetaAIUIState initialState, FloatSupplier currentVoiceLevel, int $changed, int $defaultMask) {
        Modifier2 modifier1 = modifier;
        // The result of checkBothParameters is kept as 1 or 0 and later becomes the flag value
        // whenever the ring is active.
        int nonNull = Preconditions3.checkBothParameters(initialState, currentVoiceLevel) ? 1 : 0;
        $composer.startRestartGroup(-1805618727);
        // Three slots here: initialState at bits 1-2, currentVoiceLevel at bits 4-5 and modifier
        // at bits 7-8. The skip test below needs the value masked with 0x93 to equal 146 (0x92).
        int $dirty2;
        if (($defaultMask & 1) != 0) {
            $dirty2 = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty2 = CommonUtils.changedSlot0($composer, initialState) | $changed;
        } else {
            $dirty2 = $changed;
        }
        if (($defaultMask & 2) != 0) {
            $dirty2 |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty2 |= CommonUtils.changedSlot1Lambda($composer, currentVoiceLevel);
        }
        int modifierDefaulted = $defaultMask & 4;
        if (modifierDefaulted != 0) {
            $dirty2 |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty2 |= CommonUtils.changedSlot2($composer, modifier);
        }

        if (($dirty2 & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                modifier1 = Modifier2.Companion;
            }
            RingState ringState = initialState.ringState;
            RingIdle idle = RingIdle.INSTANCE;
            boolean areEqual = ValueChecks.areEqual(ringState, idle);
            boolean animateRing = !areEqual;
            // rememberedValue hands back slots in call order, so the ring state, the flag and the
            // effect keep this read order on every composition. EMPTY marks a slot that has not
            // been filled yet.
            Object rememberedRing = $composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            if (rememberedRing == empty) {
                // Holds RingDefault until the first active ring state is recorded.
                rememberedRing = SnapshotStateKt.mutableStateOf(RingDefault.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                ComposerImpl.updateRememberedValue($composer, rememberedRing);
            }
            MutableState useState = (MutableState) rememberedRing;
            Object rememberedFlag = $composer.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                ComposerImpl.updateRememberedValue($composer, rememberedFlag);
            }
            MutableState animateRing2 = (MutableState) rememberedFlag;
            // On each composition with an active ring, that state is recorded and the flag is set.
            // The remembered state therefore holds the last active ring seen, or RingDefault
            // before any.
            if (!areEqual) {
                useState.setValue(ringState);
                animateRing2.setValue(nonNull != 0);
            }
            Boolean effectKey = animateRing;
            // The effect object is rebuilt when animateRing changed or when the currentVoiceLevel
            // slot of $dirty2 equals 32; otherwise the stored object is reused.
            boolean invalid = $composer.changed(animateRing) | StringUtil.intEquals($dirty2 & 0x70, 32);
            Object effect = $composer.rememberedValue();
            if (invalid || effect == empty) {
                effect = new MetaAIUIScreenKt$MetaAIUIScreen$1$1(animateRing2, null, currentVoiceLevel, animateRing);
                ComposerImpl.updateRememberedValue($composer, effect);
            }
            CommonHelpers.launchedEffect($composer, effect, effectKey);
            // while idle, keep showing the last active ring state as long as the flag is set
            if (areEqual) {
                // Example: the ring turns active with a true check result and then goes idle. The
                // last active state keeps showing while the flag stays true, and idle shows once
                // the flag is false.
                if ((Boolean) animateRing2.getValue()) {
                    ringState = (RingState) useState.getValue();
                } else {
                    ringState = idle;
                }
            }
            CardData cardContent = initialState.visualResponseContent;
            float voiceLevel = initialState.voiceLevel;
            // Shifting $dirty2 right by 3 and masking with 0x70 moves the modifier slot from bits
            // 7-8 to bits 4-5, the modifier slot of MetaAIUIScreen; for example 0x180 becomes
            // 0x30. The state slot is left 0 because a fresh MetaAIUIState is built here.
            MetaAIUIScreen($composer, modifier1, new MetaAIUIState(ringState, cardContent, voiceLevel), $dirty2 >> 3 & 0x70, 0);
        }
        RecomposeScopeImpl scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original initialState and currentVoiceLevel, not the
            // substituted ring state.
            scope.block = new RestartCallbackWithState(initialState, currentVoiceLevel, modifier1, $changed, $defaultMask, 4);
        }
    }
}
