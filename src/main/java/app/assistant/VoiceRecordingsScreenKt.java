/*
 * Builds the voice-recordings opt-in step. VoiceRecordingsOptInButtons fills the shared
 * NuxComposablesKt.NuxContent template with an illustration, a title, progress collected from
 * viewState.stateFlow, and Store and Skip buttons. Each button runs a viewState task.
 * VoiceRecordingsOptInContent lays out a scrollable row of ListRows, one per rule. Both functions
 * reuse remembered callbacks unless viewState changed, and both register a restart block that
 * reruns them with changed | 1.
 */
package app.assistant;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

import com.lorletix.assistant.R;

public abstract class VoiceRecordingsScreenKt {
    /**
     * Takes viewState as its only argument, with no default. Its change bits come from changed
     * when the caller set them, and otherwise from the composer.
     */
    public static final void VoiceRecordingsOptInButtons(Composer composer, AssistantViewState viewState, int changed) {
        composer.startRestartGroup(-454970537);
        int dirty;
        if ((changed & 6) == 0) {
            // viewState owns mask 6. Bit 8 makes the comparison use identity through
            // changedInstance instead of equality.
            dirty = ChangedFlags.slotFlags(0, (changed & 8) == 0 ? composer.changed(viewState) : composer.changedInstance(viewState)) | changed;
        } else {
            dirty = changed;
        }
        // The function skips only when bit 0 is clear, bit 1 is set and the composer permits
        // skipping. A rerun from the scope carries bit 0, so it always redraws.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) ComposerImpl.readLocal(AndroidCompositionLocals_androidKt.LocalContext, composer);
            StateFlow stateFlow = viewState.stateFlow;
            int noChange = 0;
            MutableState uiState = FlowCollectors.collectState(composer, stateFlow);
            Object effectKey = Unit.INSTANCE;
            int viewStateFlags = dirty & 0xe;
            // The effect lambda for the illustration is rebuilt when viewState's bits under 0xe
            // equal 4, or when bit 8 is set and the instance changed. Otherwise the remembered one
            // is used unless the slot is empty.
            int effectChanged = viewStateFlags != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedEffect = composer.rememberedValue();
            // The illustration URL comes from getAssetUrl, given the context, the effect lambda
            // and the constant key Unit.INSTANCE.
            NuxAction illustration = NuxContentFactory.illustration(AssetUris.getAssetUrl(context, composer, effectChanged != 0 || rememberedEffect == EmptyValue.INSTANCE ? EffectLambdas.remember(composer, viewState, 20) : rememberedEffect, effectKey));
            AnnotatedText title = StringResourcesKt.annotatedStringResource(composer, R.string.voice_recordings_title);
            ProgressState progress = NuxContentFactory.progress(uiState);
            String storeLabel = StringResourcesKt.stringResource(composer, R.string.voice_recordings_store);
            IconPainter checkIcon = IconPainter.create(R.drawable.check);
            Options primary = Options.Primary;
            int storeChanged = viewStateFlags != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedStore = composer.rememberedValue();
            // The Store callback comes from scheduleTask with 18 and is rebuilt under the same
            // rule as the effect.
            Callback storeAction = (Callback) (storeChanged != 0 || rememberedStore == EmptyValue.INSTANCE ? NuxActionTask.scheduleTask(composer, viewState, 18) : rememberedStore);
            ButtonState storeButton = new ButtonState(primary, checkIcon, storeLabel, "Store voice recordings button", null, storeAction, true);
            String skipLabel = StringResourcesKt.stringResource(composer, R.string.voice_recordings_skip);
            IconPainter closeIcon = IconPainter.create(R.drawable.invite_close);
            Options secondary = Options.Secondary;
            // Same condition as storeChanged, written positively. It yields 1 when the bits equal
            // 4, or when bit 8 is set and changedInstance reports a new instance.
            int skipChanged = viewStateFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(viewState) ? 1 : noChange;
            Object rememberedSkip = composer.rememberedValue();
            // The Skip callback comes from startTask with 19 instead of scheduleTask.
            Callback skipAction = (Callback) (skipChanged != 0 || rememberedSkip == EmptyValue.INSTANCE ? NuxActionTask.startTask(composer, viewState, 19) : rememberedSkip);
            // Store is the primary button and Skip the secondary one. Both are always enabled, and
            // neither has a subtitle.
            NuxComposablesKt.NuxContent(composer, null, title, illustration, storeButton, new ButtonState(secondary, closeIcon, skipLabel, "Don't store button", null, skipAction, true), progress,
                    RememberRowKey.remember(composer, ContentLambdas.of(viewState, 30), -725865455), 2293760, 2);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                VoiceRecordingsOptInButtons((Composer) c, viewState, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Lays out the opt-in body. Defaults bit 1 swaps in a test-tagged modifier, and bit 2 swaps in
     * an empty rule list. The restart block passes the original rules and defaults, so a defaulted
     * list is emptied again on each rerun.
     */
    public static final void VoiceRecordingsOptInContent(Composer composer, Modifier2 modifier, List rules, int changed, int defaults) {
        Modifier2 contentModifier = modifier;
        List contentRules = rules;
        composer.startRestartGroup(1809627890);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The modifier is compared only when it is not defaulted and the caller gave no bits
            // for mask 6.
            dirty = ChangedFlags.changedFirst(composer, modifier) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ChangedFlags.changedSecond(composer, rules);
        }
        // The function skips only when the bits under 0x13 equal 18: bit 0 clear with bits 1 and 4
        // set.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                contentModifier = TestTags.testTag(Modifier2.Companion, "voice_recordings_opt_in_left_body_content");
            }
            if ((defaults & 2) != 0) {
                contentRules = Collections.emptyList();
            }
            Modifier2 filledModifier = contentModifier.then(Dimensions.centerAlignment);
            // Unlike the privacy-policy body, this one adds no overscroll behaviour or connection
            // element. The brush modifier wraps only centerAlignment.
            Modifier2 scrollModifier = BrushSourceFactory.brushModifier(BrushSourceFactory.remember(composer), filledModifier);
            // The rows are spaced 24 apart and aligned to the top.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(24.0F), composer, AlignmentSpecs.VerticalTop, 6);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int keyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 locals = ComposerImpl.currentLocals(composerImpl);
            Modifier2 materialized = ModifierComposer.materialize(composer, scrollModifier);
            ComposerImpl.startNode(composer, composerImpl);
            ComposeUpdater.applyNode(composer, rowPolicy, locals, materialized, keyHash);
            // The weighted empty element is emitted before the rule rows, with weight 1.0.
            ElementNode.emit(composer, null, Dimensions.weight(Modifier2.Companion, 1.0F));
            composer.startReplaceableGroup(-1839646776);
            // Each element must be a TextStyleSpan, or the loop throws ClassCastException. An
            // empty list leaves only the weighted element.
            for (TextStyleSpan item : (Iterable<TextStyleSpan>) contentRules) {
                String description = item.contentDescription;
                ListRowKt.ListRow(composer, null, item.text, null, null, null, description, null, null, 0, 4);
            }
            // The first end closes the loop's replaceable group. The second, with true, closes the
            // row node opened by startNode.
            ComposerImpl.end(composerImpl, false);
            ComposerImpl.end(composerImpl, true);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier2 restartModifier = contentModifier;
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                VoiceRecordingsOptInContent((Composer) c, restartModifier, rules, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
