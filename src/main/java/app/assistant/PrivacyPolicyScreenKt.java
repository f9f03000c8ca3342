/*
 * Builds the privacy-policy step of the onboarding flow. PrivacyPolicyBackButton fills the shared
 * NuxComposablesKt.NuxContent template with an illustration, a title, progress from
 * viewState.stateFlow and one Back button. PrivacyPolicyContent lays out a scrollable row with one
 * ListRow per rule. Both open a restart group, may skip when their change bits allow, and register
 * a block that reruns them with changed | 1.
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

public abstract class PrivacyPolicyScreenKt {
    /**
     * viewState is the only argument, and it has no default. Its change bits come either from
     * changed or from the composer.
     */
    public static final void PrivacyPolicyBackButton(Composer composer, AssistantViewState viewState, int changed) {
        composer.startRestartGroup(-560594909);
        int dirty;
        if ((changed & 6) == 0) {
            // viewState owns mask 6. Bit 8 selects identity comparison through changedInstance
            // over equality through changed.
            dirty = ChangedFlags.slotFlags(0, (changed & 8) == 0 ? composer.changed(viewState) : composer.changedInstance(viewState)) | changed;
        } else {
            dirty = changed;
        }
        // The function skips only when bit 0 is clear, bit 1 is set and the composer allows
        // skipping. A scope rerun sets bit 0, so it always redraws.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) ComposerImpl.readLocal(AndroidCompositionLocals_androidKt.LocalContext, composer);
            MutableState uiState = FlowCollectors.collectState(composer, viewState.stateFlow);
            Object effectKey = Unit.INSTANCE;
            int viewStateFlags = dirty & 0xe;
            // The illustration's effect lambda is rebuilt when the bits under 0xe equal 4, or when
            // bit 8 is set and the instance changed. Otherwise the remembered one is used unless
            // the slot is empty.
            int effectChanged = viewStateFlags != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedEffect = composer.rememberedValue();
            // getAssetUrl receives the context, the effect lambda and the constant key
            // Unit.INSTANCE, and its result becomes the illustration.
            NuxAction illustration = NuxContentFactory.illustration(AssetUris.getAssetUrl(context, composer, effectChanged != 0 || rememberedEffect == EmptyValue.INSTANCE ? EffectLambdas.remember(composer, viewState, 18) : rememberedEffect, effectKey));
            AnnotatedText title = StringResourcesKt.annotatedStringResource(composer, R.string.privacy_policy_title);
            ProgressState progress = NuxContentFactory.progress(uiState);
            String backLabel = StringResourcesKt.stringResource(composer, R.string.privacy_policy_back);
            IconPainter backIcon = IconPainter.create(R.drawable.oc_icon_arrow_left_filled_24);
            Options primary = Options.Primary;
            int backChanged = viewStateFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(viewState) ? 1 : 0;
            Object rememberedBack = composer.rememberedValue();
            // The Back callback comes from startTask with 12, under the same rebuild rule as the
            // effect.
            Callback backAction = (Callback) (backChanged != 0 || rememberedBack == EmptyValue.INSTANCE ? NuxActionTask.startTask(composer, viewState, 12) : rememberedBack);
            // Back is the only button, and it is always enabled. The second button slot is null.
            NuxComposablesKt.NuxContent(composer, null, title, illustration, new ButtonState(primary, backIcon, backLabel, "Back button", null, backAction, true), null, progress,
                    RememberRowKey.remember(composer, ContentLambdas.of(viewState, 29), 2042947165), 2318336, 2);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                PrivacyPolicyBackButton((Composer) c, viewState, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Lays out the privacy-policy body. Defaults bit 1 replaces the modifier with a test-tagged
     * one, and bit 2 replaces the rules with an empty list. The restart block passes the original
     * rules, so a defaulted list is reset to empty on every rerun.
     */
    public static final void PrivacyPolicyContent(Composer composer, Modifier2 modifier, List rules, int changed, int defaults) {
        Modifier2 contentModifier = modifier;
        List contentRules = rules;
        composer.startRestartGroup(-1127826746);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = ChangedFlags.changedFirst(composer, modifier) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ChangedFlags.changedSecond(composer, rules);
        }
        // The function skips only when the bits under 0x13 equal 18, meaning bit 0 clear with bits
        // 1 and 4 set.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                contentModifier = TestTags.testTag(Modifier2.Companion, "privacy_policy_left_body_content");
            }
            if ((defaults & 2) != 0) {
                contentRules = Collections.emptyList();
            }
            BrushSource brushSource = BrushSourceFactory.remember(composer);
            Modifier2 filledModifier = contentModifier.then(Dimensions.centerAlignment);
            OverscrollBehavior behavior = OverscrollBehavior.DEFAULT;
            Modifier2 behaviorModifier = filledModifier.then(new BehaviorElement(behavior));
            BrushConnection connection = new BrushConnection(brushSource);
            // Modifiers are chained in this order: centerAlignment, the overscroll behaviour
            // element, a connection bound to brushSource, and then the brush modifier around them
            // all.
            Modifier2 scrollModifier = BrushSourceFactory.brushModifier(brushSource, behaviorModifier.then(new ConnectionElement(connection)));
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(24.0F), composer, AlignmentSpecs.VerticalTop, 6);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Here the int key hash is read directly; it is not folded down from 64 bits.
            int keyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 locals = ComposerImpl.currentLocals(composerImpl);
            Modifier2 materialized = ModifierComposer.materialize(composer, scrollModifier);
            ComposerImpl.startNode(composer, composerImpl);
            // applyNode sets the row's measure policy, locals, modifier and key hash on the node
            // just started.
            ComposeUpdater.applyNode(composer, rowPolicy, locals, materialized, keyHash);
            // An empty element with weight 1.0 is emitted ahead of the rule rows.
            ElementNode.emit(composer, null, Dimensions.weight(Modifier2.Companion, 1.0F));
            composer.startReplaceableGroup(-958593370);
            // Each rule must be a TextStyleSpan, or the loop throws ClassCastException. An empty
            // list emits only the weighted element.
            for (TextStyleSpan item : (Iterable<TextStyleSpan>) contentRules) {
                String description = item.contentDescription;
                ListRowKt.ListRow(composer, null, item.text, null, null, null, description, null, null, 0, 4);
            }
            // The first end closes the loop's replaceable group. The second, with true, closes the
            // row node.
            ComposerImpl.end(composerImpl, false);
            ComposerImpl.end(composerImpl, true);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier2 restartModifier = contentModifier;
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                PrivacyPolicyContent((Composer) c, restartModifier, rules, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
