/*
 * Builds two onboarding screens with Compose. NuxContent lays out a scrollable row. The row holds
 * a column with a title, one ListRow per section rule, an optional voice-storage checkbox and a
 * footer whose three links run viewState tasks. TurnOnPrompt fills the shared
 * NuxComposablesKt.NuxContent template with an illustration, a title, progress and Yes/No buttons.
 * Both functions read the UI state by collecting viewState.stateFlow. Both reuse remembered click
 * callbacks and rebuild them from NuxActionTask only when viewState is reported changed or nothing
 * is remembered yet. Each opens a restart group, may skip when its change bits allow, and
 * registers a block that reruns it with the same arguments.
 */
package app.assistant;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorletix.assistant.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public abstract class NuxScreensKt {
    /**
     * Renders the consent body. Bits of defaults mark arguments as defaulted: 1 modifier, 2
     * sectionRules, 4 viewState, 8 onEnabled. Only the modifier and onEnabled get replacement
     * values here. A set bit still keeps that argument out of the change checks. changed carries
     * change bits the caller already knows, and the restart block feeds them back in.
     */
    public static final void NuxContent(Composer composer, Modifier2 modifier, AssistantViewState viewState, Function1 onEnabled, List sectionRules, int changed, int defaults) {
        Function1 onEnabledCallback = onEnabled;
        Modifier2 contentModifier = modifier;
        composer.startRestartGroup(175008421);
        // Collect which parameters changed so the group can be skipped when nothing did
        int modifierDefault = defaults & 1;
        int dirty;
        // A defaulted modifier gets both bits of mask 6 set directly, and the composer is not
        // asked about it. A passed modifier is compared only when the caller left those bits zero.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = ChangedFlags.changedFirst(composer, modifier) | changed;
        } else {
            dirty = changed;
        }
        // sectionRules owns mask 0x30. It is compared only when it is not defaulted and the caller
        // supplied no bits for it.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ChangedFlags.changedSecond(composer, sectionRules);
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // viewState owns mask 0x180 and uses 0x200 as a selector. With 0x200 clear it is
            // compared by equality through changed. With 0x200 set it is compared by identity
            // through changedInstance.
            dirty |= ChangedFlags.slotFlags(2, (changed & 0x200) == 0 ? composer.changed(viewState) : composer.changedInstance(viewState));
        }
        int onEnabledDefault = defaults & 8;
        if (onEnabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= ChangedFlags.changedFlags3(composer, onEnabled);
        }
        // Skipping needs the bits under 0x493 to equal 1170 (0x492), meaning bit 0 clear and bits
        // 1, 4, 7 and 10 set, and a composer that allows skipping. The restart block passes
        // changed | 1, so a rerun driven by the scope always has bit 0 set and never skips.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // A defaulted modifier becomes a bare modifier carrying a test tag. The tag lets
                // UI tests find this body.
                contentModifier = TestTags.testTag(Modifier2.Companion, "enable_meta_ai_nux_left_body_content");
            }
            if (onEnabledDefault != 0) {
                // The no-op default callback is stored on first composition and reused afterwards.
                // Later passes therefore see the same instance.
                Object rememberedDefault = composer.rememberedValue();
                if (rememberedDefault == EmptyValue.INSTANCE) {
                    rememberedDefault = (Function1) enabled -> Unit.INSTANCE;
                    composer.updateRememberedValue(rememberedDefault);
                }
                onEnabledCallback = (Function1) rememberedDefault;
            }
            // uiState follows viewState.stateFlow. Its voiceEnabled value drives the checkbox
            // further down.
            MutableState uiState = FlowCollectors.collectState(composer, viewState.stateFlow);
            // brushSource is remembered across passes. The derived state below and the scroll
            // modifier both use it.
            BrushSource brushSource = BrushSourceFactory.remember(composer);
            Object rememberedState = composer.rememberedValue();
            Object empty = EmptyValue.INSTANCE;
            // The derived state is created only when the slot is empty. The NuxActionTask that
            // computes it keeps the brushSource it was built with for as long as this slot lives.
            if (rememberedState == empty) {
                NuxActionTask stateCalculation = new NuxActionTask(brushSource, 7);
                rememberedState = SnapshotStateKt.derivedStateOf(stateCalculation::invoke);
                ComposerImpl.rememberValue(composer, rememberedState);
            }
            // onEnabled(true) is called during composition on every pass in which the derived
            // value reads TRUE. The callback must therefore tolerate repeated calls with the same
            // value.
            if (Boolean.TRUE.equals(((State) rememberedState).getValue())) {
                onEnabledCallback.invoke(true);
            }
            Modifier2 scrollModifier = BrushSourceFactory.brushModifier(brushSource, contentModifier);
            Dimensions.FillElement centerAlignment = Dimensions.centerAlignment;
            // The outer row's modifier applies the brush modifier first and then centerAlignment.
            Modifier2 rowModifier = scrollModifier.then(centerAlignment);
            SpacedArrangement rowSpacing = Arrangement.spacedBy(16.0F);
            VerticalAlignment top = AlignmentSpecs.VerticalTop;
            // The outer row uses 16 spacing between its children and top vertical alignment.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(rowSpacing, composer, top, 6);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The 64-bit key hash is folded to an int by XORing its two halves. For example,
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            long keyHash = composerImpl.compositeKeyHash;
            SlotTable2 rowLocals = ComposerImpl.currentLocals(composerImpl);
            Modifier2 rowMaterialized = ModifierComposer.materialize(composer, rowModifier);
            Callback nodeConstructor = NodeConstants.nodeFactory;
            // Creates the outer row node. The setter calls that follow apply its measure policy,
            // locals and modifier. The two applier objects they return are reused for every nested
            // node below.
            ComposerImpl.createNode(composer, composerImpl, nodeConstructor);
            Object setMeasurePolicy = NodeConstants.setMeasurePolicy;
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            Object setLocals = NodeConstants.setLocalMap;
            Object setCompositeKeyHash = ComposeUpdater.applyLocals(composer, rowLocals, setLocals, (int) (keyHash ^ keyHash >>> 32));
            Function1 keyHashApplier = NodeConstants.setHash;
            Object setModifier = ComposeUpdater.applyModifier(composer, rowMaterialized, keyHashApplier);
            ModifierCompanion baseModifier = Modifier2.Companion;
            // The row's first child is an empty element with weight 1.0, emitted before the
            // column.
            ElementNode.emit(composer, null, Dimensions.weight(baseModifier, 1.0F));
            // The column gets 16 padding on the first side only and 0 on the other three.
            Modifier2 columnModifier = Paddings.paddingEach(centerAlignment, 16.0F, 0.0F, 0.0F, 0.0F);
            Object columnArrangement = Arrangement.Top;
            HorizontalAlignment start = AlignmentSpecs.start;
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, composer, start, 0);
            int columnKeyHash = ComposerImpl.currentCompositeKeyHash(composerImpl);
            SlotTable2 columnLocals = ComposerImpl.currentLocals(composerImpl);
            Modifier2 columnMaterialized = ModifierComposer.materialize(composer, columnModifier);
            ComposerImpl.createNode(composer, composerImpl, nodeConstructor);
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, columnLocals, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashApplier, setCompositeKeyHash, columnKeyHash);
            ComposeUpdater.set(composer, columnMaterialized, setModifier);
            Modifier2 headerModifier = ModifierFactory.semantics(baseModifier, (Function1) properties -> Unit.INSTANCE, true);
            Object headerArrangement = Arrangement.Start;
            // 48 >> 3 is 6, and 6 & 0xe stays 6, so the header row's policy gets flags 6. The
            // footer row later ORs in shiftedFlags & 0x70, which is 0, so it also gets 6.
            int shiftedFlags = 48 >> 3;
            int headerFlags = shiftedFlags & 0xe;
            MeasurePolicy headerPolicy = RowLayout.measurePolicy(headerArrangement, composer, top, headerFlags);
            int headerKeyHash = ComposerImpl.currentCompositeKeyHash(composerImpl);
            SlotTable2 headerLocals = ComposerImpl.currentLocals(composerImpl);
            Modifier2 headerMaterialized = ModifierComposer.materialize(composer, headerModifier);
            ComposerImpl.createNode(composer, composerImpl, nodeConstructor);
            ComposeUpdater.set(composer, headerPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, headerLocals, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashApplier, setCompositeKeyHash, headerKeyHash);
            ComposeUpdater.set(composer, headerMaterialized, setModifier);
            String title = StringResourcesKt.stringResource(composer, R.string.nux_content_title);
            // The title is drawn with the title style and the textSecondaryColor attribute.
            Text.text(composer, null, RememberStore.createTitleStyle(composer), null, null, title, null, null, R.attr.textSecondaryColor, 0, 0, 0, 24576, 0, 4068,
                    false);
            // end(..., true) closes one node: the header row. The column stays open for the
            // rule rows, the checkbox and the footer.
            ComposerImpl.end(composerImpl, true);
            // The rule loop sits in its own replaceable group, closed by end(composerImpl, false)
            // after the loop. An empty sectionRules emits no rows.
            composer.startReplaceableGroup(-958630970);
            // Every element must be a TextStyleSpan, or the loop throws ClassCastException. A null
            // list throws NullPointerException.
            for (TextStyleSpan item : (Iterable<TextStyleSpan>) sectionRules) {
                String description = item.contentDescription;
                ListRowKt.ListRow(composer, null, item.text, null, null, null, description, null, null, 0, 4);
            }
            ComposerImpl.end(composerImpl, false);
            String linkText = StringResourcesKt.stringResource(composer, R.string.nux_content_link);
            String linkedBody = StringResourcesKt.stringResource(composer, R.string.nux_content_body);
            // Only linkText is marked as a link inside linkedBody.
            List links = Collections.singletonList(linkText);
            int viewStateFlags = dirty & 0x380;
            // The callback is rebuilt when viewState's bits under 0x380 equal 256 (0x100), or when
            // bit 0x200 is set and changedInstance reports a new instance. Otherwise the
            // remembered value is used unless the slot is still empty. The checkbox and the three
            // footer links apply the same rule.
            int linkChanged = viewStateFlags != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedLinkAction = composer.rememberedValue();
            // Builds the body text with linkText bound to the callback that scheduleTask builds
            // from viewState with 6.
            AnnotatedText bodyText = NuxContentFactory.linkedText(composer, linkChanged != 0 || rememberedLinkAction == empty ? NuxActionTask.scheduleTask(composer, viewState, 6) : rememberedLinkAction, linkedBody, links);
            int featureConfigId = ContextKeys.ASSISTANT_CONFIG;
            Object featureConfig;
            try {
                // Fetches the shared config object that AppScope keeps under ASSISTANT_CONFIG,
                // creating it on first use.
                featureConfig = AppScope.getOrCreate(featureConfigId);
            } catch (Throwable e) {
                throw e;
            }
            // The checkbox appears only while the named flag is off. Each branch opens a
            // replaceable group with its own key, so the shown and hidden layouts keep separate
            // slots.
            if (!AssistantConfig.featureFlags((AssistantConfig) featureConfig).isEnabled("assistant_on_oculus:requires_voice_recordings_consent")) {
                composer.startReplaceableGroup(348479090);
                Modifier2 checkboxModifier = TestTags.testTag(baseModifier, "enable_meta_ai_nux_voice_storage_checkbox");
                boolean voiceEnabled = ((ContentState) uiState.getValue()).voiceEnabled;
                int checkboxChanged = viewStateFlags != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
                Object rememberedToggle = composer.rememberedValue();
                // The toggle callback is remembered and rebuilt under the same rule as the body
                // link.
                if (checkboxChanged != 0 || rememberedToggle == empty) {
                    rememberedToggle = ViewStateLambdas.of(viewState, 42);
                    composer.updateRememberedValue(rememberedToggle);
                }
                // The checkbox receives the linked body text, the test-tagged modifier and
                // voiceEnabled from uiState.
                CheckboxWithLabelKt.checkbox(composer, checkboxModifier, bodyText, null, "Voice storage checkbox", (Function1) rememberedToggle, 3078, 2, voiceEnabled);
                ComposerImpl.end(composerImpl, false);
            } else {
                // The hidden branch still opens and closes an empty group, so the group sequence
                // stays balanced.
                composer.startReplaceableGroup(348828894);
                ComposerImpl.end(composerImpl, false);
            }
            // The footer column uses the same one-sided 16 padding as the main column.
            Modifier2 footerModifier = Paddings.paddingEach(centerAlignment, 16.0F, 0.0F, 0.0F, 0.0F);
            // 6 >> 3 is 0, so both masked parts are 0 and the footer column's policy gets flags 0,
            // like the main column's.
            int footerShifted = 6 >> 3;
            MeasurePolicy footerPolicy = ColumnLayout.measurePolicy(columnArrangement, composer, start, footerShifted & 0xe | footerShifted & 0x70);
            int footerKeyHash = ComposerImpl.currentCompositeKeyHash(composerImpl);
            SlotTable2 footerLocals = ComposerImpl.currentLocals(composerImpl);
            Modifier2 footerMaterialized = ModifierComposer.materialize(composer, footerModifier);
            ComposerImpl.createNode(composer, composerImpl, nodeConstructor);
            ComposeUpdater.set(composer, footerPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, footerLocals, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashApplier, setCompositeKeyHash, footerKeyHash);
            ComposeUpdater.set(composer, footerMaterialized, setModifier);
            Modifier2 footerRowModifier = ModifierFactory.semantics(baseModifier, (Function1) properties -> Unit.INSTANCE, true);
            MeasurePolicy footerRowPolicy = RowLayout.measurePolicy(headerArrangement, composer, top, headerFlags | shiftedFlags & 0x70);
            int footerRowKeyHash = ComposerImpl.currentCompositeKeyHash(composerImpl);
            SlotTable2 footerRowLocals = ComposerImpl.currentLocals(composerImpl);
            Modifier2 footerRowMaterialized = ModifierComposer.materialize(composer, footerRowModifier);
            ComposerImpl.createNode(composer, composerImpl, nodeConstructor);
            ComposeUpdater.set(composer, footerRowPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, footerRowLocals, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashApplier, setCompositeKeyHash, footerRowKeyHash);
            ComposeUpdater.set(composer, footerRowMaterialized, setModifier);
            String firstLinkText = StringResourcesKt.stringResource(composer, R.string.nux_footer_link_1);
            String secondLinkText = StringResourcesKt.stringResource(composer, R.string.nux_footer_link_2);
            String thirdLinkText = StringResourcesKt.stringResource(composer, R.string.nux_footer_link_3);
            // footerText is the text in which the three link strings are found and highlighted.
            String footerText = StringResourcesKt.stringResource(composer, R.string.nux_footer_text);
            List firstLink = Collections.singletonList(firstLinkText);
            int firstChanged = viewStateFlags != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedFirst = composer.rememberedValue();
            // The first two links get callbacks from scheduleTask (with 3 and 4). The third gets
            // one from startTask (with 5).
            Callback firstAction = (Callback) (firstChanged != 0 || rememberedFirst == empty ? NuxActionTask.scheduleTask(composer, viewState, 3) : rememberedFirst);
            Rule firstHighlight = new Rule(firstAction, firstLink);
            List secondLink = Collections.singletonList(secondLinkText);
            int secondChanged = viewStateFlags != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedSecond = composer.rememberedValue();
            Callback secondAction = (Callback) (secondChanged != 0 || rememberedSecond == empty ? NuxActionTask.scheduleTask(composer, viewState, 4) : rememberedSecond);
            Rule secondHighlight = new Rule(secondAction, secondLink);
            List thirdLink = Collections.singletonList(thirdLinkText);
            int thirdChanged = viewStateFlags != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedThird = composer.rememberedValue();
            Object thirdActionValue = thirdChanged != 0 || rememberedThird == empty ? NuxActionTask.startTask(composer, viewState, 5) : rememberedThird;
            // The array order sets the order of the rules passed to highlightMatches.
            Rule[] highlights = new Rule[3];
            highlights[0] = firstHighlight;
            highlights[1] = secondHighlight;
            Callback thirdAction = (Callback) thirdActionValue;
            highlights[2] = new Rule(thirdAction, thirdLink);
            // The footer is drawn as annotated text whose three matches are bound to their
            // callbacks, using the default style and the textSecondaryColor attribute.
            Text.annotatedText(composer, null, NuxComposablesKt.highlightMatches(composer, footerText, Arrays.asList(highlights)), RememberStore.createDefaultStyle(composer), null, null, null, null, null,
                    R.attr.textSecondaryColor, 0, 0, 0, 0, 0, 8180, false);
            // Closes every node still open from this call: the footer row, the footer column, the
            // column and the outer row.
            ComposerImpl.endNodes(composerImpl);
        }
        // A non-null scope gets a block that reruns this function. It passes the resolved modifier
        // and callback but the original defaults bits, so defaulted arguments are replaced again
        // on each rerun.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier2 restartModifier = contentModifier;
            Function1 restartCallback = onEnabledCallback;
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                NuxContent((Composer) c, restartModifier, viewState, restartCallback, sectionRules, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Shows the turn-on prompt. themeChecked seeds the remembered checked state only on first
     * composition. Later values of the parameter do not reach checkedState, and a defaulted value
     * counts as false.
     */
    public static final void TurnOnPrompt(Composer composer, AssistantViewState viewState, int changed, int defaults, boolean themeChecked) {
        composer.startRestartGroup(733501531);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // viewState owns slot 0 (mask 6). Bit 8 selects identity comparison through
            // changedInstance instead of equality through changed.
            dirty = ChangedFlags.slotFlags(0, (changed & 8) == 0 ? composer.changed(viewState) : composer.changedInstance(viewState)) | changed;
        } else {
            dirty = changed;
        }
        int checkedDefault = defaults & 2;
        if (checkedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // themeChecked owns mask 0x30 and is compared only when it is not defaulted and has no
            // caller bits.
            dirty |= ChangedFlags.slotFlags(1, composer.changed(themeChecked));
        }
        // Skipping needs the bits under 0x13 to equal 18: bit 0 clear and bits 1 and 4 set. The
        // restart block's changed | 1 rules this out for reruns driven by the scope.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (checkedDefault != 0) {
                themeChecked = false;
            }
            CompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The context is read only to choose between the dark and light icon.
            Context context = ComposerImpl.consume(composerImpl, localContext);
            StateFlow stateFlow = viewState.stateFlow;
            int noChange = 0;
            MutableState uiState = FlowCollectors.collectState(composer, stateFlow);
            Object effectKey = Unit.INSTANCE;
            int viewStateFlags = dirty & 0xe;
            // The effect lambda is rebuilt when viewState's bits under 0xe equal 4, or when bit 8
            // is set and the instance changed. Otherwise the remembered lambda is used.
            int effectChanged = viewStateFlags != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedEffect = composer.rememberedValue();
            // The effect is keyed on the constant Unit.INSTANCE.
            CommonHelpers.rememberEffect(composer, effectChanged != 0 || rememberedEffect == EmptyValue.INSTANCE ? EffectLambdas.remember(composer, viewState, 15) : rememberedEffect, effectKey);
            Object rememberedChecked = composer.rememberedValue();
            Object empty = EmptyValue.INSTANCE;
            if (rememberedChecked == empty) {
                // Structural equality means writing a value equal to the current one does not
                // notify readers.
                rememberedChecked = SnapshotStateKt.mutableStateOf(themeChecked, SnapshotStateKt.structuralEqualityPolicy());
                ComposerImpl.storeRememberedValue(composerImpl, rememberedChecked);
            }
            MutableState checkedState = (MutableState) rememberedChecked;
            NuxAction illustration = NuxContentFactory.illustration(AssetUris.toUri(DarkThemeCheck.isDark(context) ? AssetRegistry.assetIconDark : AssetRegistry.assetIconLight).toString());
            AnnotatedText title = StringResourcesKt.annotatedStringResource(composer, R.string.turn_on_prompt_title);
            ProgressState progress = NuxContentFactory.progress(uiState);
            String yesLabel = StringResourcesKt.stringResource(composer, R.string.turn_on_prompt_yes);
            IconPainter checkIcon = IconPainter.create(R.drawable.check);
            Options primary = Options.Primary;
            // The Yes button is enabled only while checkedState holds TRUE.
            boolean yesEnabled = Boolean.TRUE.equals(checkedState.getValue());
            String yesSubtitle = StringResourcesKt.stringResource(composer, R.string.turn_on_prompt_yes_subtitle);
            int yesChanged = viewStateFlags != 4 && ((dirty & 8) == 0 || !composer.changedInstance(viewState)) ? 0 : 1;
            Object rememberedYes = composer.rememberedValue();
            Callback yesAction = (Callback) (yesChanged != 0 || rememberedYes == empty ? NuxActionTask.scheduleTask(composer, viewState, 0) : rememberedYes);
            ButtonState yesButton = new ButtonState(primary, checkIcon, yesLabel, "Yes, turn it on button", yesSubtitle, yesAction, yesEnabled);
            String noLabel = StringResourcesKt.stringResource(composer, R.string.turn_on_prompt_no);
            IconPainter closeIcon = IconPainter.create(R.drawable.invite_close);
            Options secondary = Options.Secondary;
            // Same test as yesChanged in positive form: 1 when the bits equal 4, or when bit 8 is
            // set and changedInstance is true.
            int noChanged = viewStateFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(viewState) ? 1 : noChange;
            Object rememberedNo = composer.rememberedValue();
            Callback noAction = (Callback) (noChanged != 0 || rememberedNo == empty ? NuxActionTask.startTask(composer, viewState, 1) : rememberedNo);
            // The Yes button goes first and the always-enabled No button second. The remembered
            // row content is built from checkedState and viewState.
            NuxComposablesKt.NuxContent(composer, null, title, illustration, yesButton, new ButtonState(secondary, closeIcon, noLabel, "No, don't turn it on button", null, noAction, true),
                    progress, RememberRowKey.remember(composer, new TextFieldLambda(checkedState, 25, viewState), 30157589), 8 << 18 | 0x30000, 2);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The captured themeChecked is already resolved. With unchanged defaults, a defaulted
            // prompt resets it to false on rerun, while checkedState keeps its remembered value.
            boolean restartChecked = themeChecked;
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                TurnOnPrompt((Composer) c, viewState, changed | 1, defaults, restartChecked);
                return Unit.INSTANCE;
            };
        }
    }
}
