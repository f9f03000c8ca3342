/*
 * Compose UI for a tutorial onboarding screen. TutorialScreenContent collects the view state flow,
 * remembers an image index and several action objects, picks three background image URIs by dark
 * or light theme, and hands a title, background, progress, two buttons and a content lambda to
 * NuxContent. TutorialLeftBodyContent lays out a description, the label of specs[index] together
 * with a NuxProgressRing, and three success cards for that spec's normal, pressed and disabled
 * states. NuxProgressRing draws a determinate circular indicator from a remembered Animatable.
 * Each composable computes change flags, skips when nothing changed, and registers a restart block
 * that reruns it with the same arguments.
 */
package app.assistant;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorletix.assistant.R;
import com.lorletix.assistant.metaai.nux.content.TutorialNuxContentKt$NuxProgressRing$1$1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class TutorialNuxKt {
    /**
     * changed carries a bit group per parameter (6 for str, 48 for specs, 384 for index, 3072 for
     * callback, 24576 for modifier), and a set bit in defaults means that argument was omitted;
     * defaults bit 16 swaps in a test-tagged modifier.
     */
    public static final void TutorialLeftBodyContent(Composer composer, Modifier2 modifier2, String str, ComposeNodeFactory callback, List specs, int index, int changed, int defaults) {
        Modifier2 modifier;
        int flags = changed;

        // This restart group must be closed by endRestartGroup on both the compose and skip paths.
        composer.startRestartGroup(233706584);
        // An omitted argument gets its whole group set, so it counts as unchanged; otherwise, when
        // the caller left the group empty, the composer compares the argument and fills in the
        // group.
        if ((defaults & 1) != 0) {
            flags |= 6;
        } else if ((changed & 6) == 0) {
            flags |= CommonUtils.sizeWithRefV(composer, str);
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= CommonUtils.sizeWithWideV(composer, specs);
        }
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= ValueHelpers.flagTo256Or128(composer.changedInt(index) ? 1 : 0);
        }
        if ((defaults & 8) != 0) {
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= CommonUtils.sizeWithQuadX(composer, callback);
        }
        if ((defaults & 16) != 0) {
            flags |= 24576;
            modifier = modifier2;
        } else {
            modifier = modifier2;
            if ((changed & 24576) == 0) {
                flags |= CommonUtils.sizeWithHugeV(composer, modifier);
            }
        }
        // 9363 keeps bit 0 and the low bit of each of the five groups. Example: with defaults 31
        // and changed 0, flags is 28086, and 28086 & 9363 = 9362, so the body is skipped if the
        // composer is skipping. Bit 0 set makes the test fail, forcing composition.
        if ((flags & 9363) != 9362 || !composer.isSkipping()) {
            if ((defaults & 16) != 0) {
                // The default is resolved only on the compose path, and the tag lets UI tests find
                // this node.
                modifier = TestTags.testTag(Modifier2.instance, "tutorial_left_body_content");
            }
            BrushSource brush = BrushSourceFactory.remember(composer);
            Modifier2 baseModifier = Modifier2.instance;
            Dimensions.FillElement centerX2 = Dimensions.centerAlignment;
            AlignmentDefaults defaultValue = Arrangement.Top;
            Object centerVertical = AlignmentSpecs.VerticalTop;
            // The outer node is emitted by updateNode and then configured by the setters; setRoot,
            // setMeasurePolicy, setHash and setModifier are captured here and reused for both
            // inner nodes.
            LayoutPolicy columnPolicy = ColumnLayout.create(defaultValue, composer, centerVertical, 0);
            ComposerImpl m = (ComposerImpl) composer;
            long keyHash = m.keyHash;
            SlotTable2 columnLocalMap = ComposerImpl.localMap(m);
            Modifier2 columnModifier = ModifierComposer.create(composer, centerX2);
            ComposeNodeFactory nodeFactory = NodeConstants.nodeFactory;
            ComposerImpl.updateNode(composer, m, nodeFactory);

            Object setRoot = NodeConstants.setRoot;
            ComposeUpdater.set(composer, columnPolicy, setRoot);
            Object setMeasurePolicy = NodeConstants.setMeasurePolicy;
            // The 64-bit key hash is folded into an int by XORing its two halves, e.g. 0x100000002
            // gives 2 ^ 1 = 3.
            Object setHash = ComposeUpdater.initWithHash(composer, columnLocalMap, setMeasurePolicy, (int) (keyHash ^ keyHash >>> 32));
            Function1 updateBlock = NodeConstants.updateBlock;
            Object setModifier = ComposeUpdater.updateModifier(composer, columnModifier, updateBlock);
            // The caller's modifier, aligned and wrapped with the remembered brush, styles the
            // inner node.
            Modifier2 rowModifier = BrushSourceFactory.brushModifier(brush, modifier.align(centerX2));
            // Children of this node are spaced 16 apart.
            LayoutPolicy rowPolicy = ColumnLayout.create(Arrangement.spacedBy(16.0f), composer, AlignmentSpecs.HorizontalStart, 6);
            int rowHash = ComposerImpl.compoundKeyHash(m);
            SlotTable2 rowLocalMap = ComposerImpl.localMap(m);
            Modifier2 rowComposed = ModifierComposer.create(composer, rowModifier);
            ComposerImpl.updateNode(composer, m, nodeFactory);
            ComposeUpdater.set(composer, rowPolicy, setRoot);
            ComposeUpdater.set(composer, rowLocalMap, setMeasurePolicy);
            ComposeUpdater.setWithHash(composer, updateBlock, setHash, rowHash);
            ComposeUpdater.set(composer, rowComposed, setModifier);
            ComponentStyle bodyMedium = RememberStore.createDefaultStyle(composer);
            // The str text is padded 12 on both sides, and flags & 14 passes str's change bits
            // through to Text.
            Text.render(composer, Paddings.paddingEach(baseModifier, 12.0f, 0.0f, 12.0f, 0.0f), bodyMedium, null, null, str, null, null, R.attr.textSecondaryColor, 0, 0, 0, flags & 14 | 384, 0, 4080, false);
            // A 24-high spacer separates the description from the label group.
            ElementNode.emit(composer, null, Dimensions.height(baseModifier, 24.0f));
            Modifier2 labelPadding = Paddings.paddingEach(centerX2, 0.0f, 0.0f, 100.0f, 0.0f);
            LayoutPolicy labelPolicy = ColumnLayout.create(Arrangement.SpaceBetween, composer, centerVertical, 6);
            int labelHash = ComposerImpl.compoundKeyHash(m);
            SlotTable2 labelLocalMap = ComposerImpl.localMap(m);
            Modifier2 labelComposed = ModifierComposer.create(composer, labelPadding);
            ComposerImpl.updateNode(composer, m, nodeFactory);
            ComposeUpdater.set(composer, labelPolicy, setRoot);
            ComposeUpdater.set(composer, labelLocalMap, setMeasurePolicy);
            ComposeUpdater.setWithHash(composer, updateBlock, setHash, labelHash);
            ComposeUpdater.set(composer, labelComposed, setModifier);
            // specs must hold a ThreeStateSpec at index; an index outside the list makes List.get
            // throw IndexOutOfBoundsException.
            String label = ((ThreeStateSpec) specs.get(index)).label;
            ComponentStyle bodyLarge = RememberStore.createLargeStyle(composer);
            Text.render(composer, FillModifier.fill(Paddings.paddingEach(baseModifier, 12.0f, 0.0f, 12.0f, 0.0f), true), bodyLarge, null, null, label, null, null, R.attr.textSecondaryColor, 0, 0, 0, 0, 0, 4080, false);
            // (flags >> 6) & 112 moves the callback group from 3072 down to the 48 slot that
            // NuxProgressRing reads, e.g. 3072 becomes 48, and 6 marks the modifier as settled.
            NuxProgressRing(composer, baseModifier, callback, (flags >> 6) & 112 | 6, 0);
            // Closes the label node; every group end here must mirror an earlier start, or the
            // slot table falls out of step.
            ComposerImpl.end(m, true);
            // The three cards sit in their own replaceable group, which is closed right after
            // them.
            composer.startReplaceableGroup(2002071213);
            ThreeStateSpec spec = (ThreeStateSpec) specs.get(index);
            // Each card shows the label and value of one state of the same spec, in normal,
            // pressed, disabled order.
            SuccessCard.renderSuccessCard(composer, null, spec.normal.label, spec.normal.value, null, 0, 60, false, false);
            SuccessCard.renderSuccessCard(composer, null, spec.pressed.label, spec.pressed.value, null, 0, 60, false, false);
            SuccessCard.renderSuccessCard(composer, null, spec.disabled.label, spec.disabled.value, null, 0, 60, false, false);
            // The two ends after this one close the inner node and the outer node.
            ComposerImpl.end(m, false);
            ComposerImpl.end(m, true);
            ComposerImpl.end(m, true);

        } else {
            // Skipping keeps the previous output of this group unchanged.
            composer.skipToGroupEnd();
        }

        // The restart block is attached only when a scope is returned.
        RecomposeScopeImpl entry = composer.endRestartGroup();
        if (entry != null) {
            Modifier2 restartModifier = modifier;
            entry.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                // changed | 1 sets bit 0, so the rerun never passes the skip test; the captured
                // modifier already has the default applied.
                TutorialLeftBodyContent((Composer) c, restartModifier, str, callback, specs, index, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws a determinate ring whose fraction comes from a remembered Animatable; callback only
     * reaches the remembered effect.
     */
    public static final void NuxProgressRing(Composer composer, Modifier2 modifier2, ComposeNodeFactory callback, int changed, int defaults) {
        // defaults bit 1 covers callback; modifier falls back to Modifier2.instance when defaults
        // bit 1 is set.
        Modifier2 modifier = modifier2;
        int flags = changed;

        composer.startRestartGroup(872291994);
        // Only the callback's 48 group is filled in; the modifier's bits are never compared.
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 48) == 0) {
            flags |= CommonUtils.sizeWithWideX(composer, callback);
        }
        // 17 keeps bit 0 and the callback group's low bit; 16 means unchanged and not forced,
        // which allows a skip.
        if ((flags & 17) != 16 || !composer.isSkipping()) {
            if ((defaults & 1) != 0) {
                modifier = Modifier2.instance;
            }
            Object remembered = composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            // Created on first composition, starting at 0 with a 0.01 threshold; later passes
            // reuse the same Animatable.
            if (remembered == empty) {
                remembered = AnimatableKt.Animatable(0.0f, 0.01f);
                ComposerImpl.updateRememberedValue(composer, remembered);
            }

            Animatable outerState = (Animatable) remembered;
            int smax = flags & 112;
            // The effect is rebuilt when the Animatable instance changed or the callback group
            // equals 32.
            boolean invalid = composer.changed(outerState) | StringUtil.maskEquals(smax, 32);

            Object rememberedEffect = composer.rememberedValue();

            // The effect object is recreated on first composition or when invalid, and is then
            // keyed on the Animatable.
            if (invalid || rememberedEffect == empty) {
                rememberedEffect = new TutorialNuxContentKt$NuxProgressRing$1$1(outerState, null, callback);
                ComposerImpl.updateRememberedValue(composer, rememberedEffect);
            }

            CommonHelpers.rememberEffect(composer, rememberedEffect, outerState);

            // Reading Animatable.value here reads snapshot state, so every animation frame
            // recomposes this scope with the new fraction.
            float floatValue = (Float) outerState.getValue();

            int anInt = 0;
            // The fraction drawn is the Animatable's current value, at SmallIconSize.
            CircularProgress.drawDeterminate(composer, null, SmallIconSize.INSTANCE, null, null, floatValue, anInt, 14);

        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScopeImpl entry = composer.endRestartGroup();
        if (entry != null) {
            Modifier2 restartModifier = modifier;
            entry.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                // As above, changed | 1 forces the rerun past the skip test.
                NuxProgressRing((Composer) c, restartModifier, callback, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * changed holds viewState's group in bits 1 to 3 and the force bit in bit 0.
     */
    public static final void TutorialScreenContent(Composer composer, AssistantViewState viewState, int changed) {
        Preconditions2.checkNotNullParameter(viewState, 0);
        composer.startRestartGroup(-735518365);
        int flags = changed;
        // When the caller left viewState's group empty, it is filled from the composer's
        // comparison of viewState.
        if ((changed & 6) == 0) {
            flags = MiscUtils.pickStride(CommonUtils.matchesWithFlag(composer, viewState, changed) ? 1 : 0) | changed;
        }
        // 2 means viewState is unchanged and not forced; anything else composes the body.
        if ((flags & 3) != 2 || !composer.isSkipping()) {
            ComposerImpl m = (ComposerImpl) composer;
            Context context = ComposerImpl.consume(m, AndroidCompositionLocals_androidKt.LocalContext);

            ScopedProvider scopedProvider = LazyFactory2.provide(context, ContextKeys.STRING_RESOLVER);

            // The state mirrors viewState.stateFlow, and reading it later in this pass ties
            // recomposition to new emissions.
            MutableState collectedState = FlowCollectors.collectState(composer, viewState.stateFlow);

            Object unitKey = Unit.INSTANCE;

            int stateBits = flags & 14;

            // stateBits == 4 invalidates without asking the composer; otherwise
            // composer.changed(viewState) is consulted only when bit 8 is set.
            boolean invalid = stateBits == 4 || (flags & 8) != 0 && composer.changed(viewState);

            // Remembered values are read by position, so the order effect, index, primary action,
            // finish action must stay the same on every pass.
            Object rememberedEffect = composer.rememberedValue();

            if (invalid || rememberedEffect == EmptyMarker.EMPTY) {
                rememberedEffect = EffectLambdas.remember(composer, viewState, 19);
            }

            // The key is the constant Unit.INSTANCE, so the key itself never changes between
            // passes.
            CommonHelpers.rememberEffect(composer, rememberedEffect, unitKey);

            Object rememberedIndex = composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;

            if (rememberedIndex == empty) {
                // The image index starts at 0; with structural equality, writing an equal value
                // does not invalidate readers.
                rememberedIndex = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                ComposerImpl.recordSlot(m, rememberedIndex);
            }

            MutableState imageIndex = (MutableState) rememberedIndex;

            boolean isDark = DarkThemeCheck.isDark(context);

            List imageUrls;

            // Dark and light themes each use their own three asset URIs, in fixed slots 0 to 2.
            if (isDark) {
                String[] labels = new String[3];
                putLabel(AssetRegistry.assetError, labels, 0);
                putLabel(AssetRegistry.assetOnboarding, labels, 1);
                putLabel(AssetRegistry.assetFooter, labels, 2);
                imageUrls = Preconditions2.asList(labels);
            } else {
                String[] labels = new String[3];
                putLabel(AssetRegistry.assetAvatar, labels, 0);
                putLabel(AssetRegistry.assetPlaceholder, labels, 1);
                putLabel(AssetRegistry.assetEmpty, labels, 2);
                imageUrls = Preconditions2.asList(labels);
            }

            // Reading the index here recomposes this scope when it changes; it must stay within 0
            // to 2, or get throws.
            int value = MiscUtils.toInt(imageIndex.getValue());
            Object obj = imageUrls.get(value);

            Preconditions2.checkNotNull(obj);

            String imageUrl = (String) obj;
            Preconditions2.checkNotNullParameter(imageUrl, 0);

            UrlModel urlModel = new UrlModel(imageUrl);

            Dimensions.FillElement alignment = Dimensions.alignment;

            // The chosen image URL becomes the background, placed by Dimensions.alignment.
            BackgroundContent backgroundContent = new BackgroundContent(alignment, urlModel, "Tutorial Example Background");

            AnnotatedText annotatedString = StringResourcesKt.annotatedStringResource(composer, R.string.tutorial_title);

            // Progress is derived from the collected view state.
            ProgressState progressState = NuxContentFactory.progress(collectedState);

            String stringResource = StringResourcesKt.stringResource(composer, R.string.tutorial_next);

            IconPainter iconPainter = IconPainter.fromResource(R.drawable.oc_icon_arrow_right_filled_24);

            Options options = Options.Primary;

            // The primary action follows the same invalidation rule as the effect above.
            boolean invalidPrimary = stateBits == 4 || (flags & 8) != 0 && composer.changed(viewState);

            Object rememberedPrimary = composer.rememberedValue();

            if (invalidPrimary || rememberedPrimary == empty) {
                rememberedPrimary = NuxActionTask.scheduleTask(composer, viewState, 16);
            }

            ButtonState primaryButton = new ButtonState(options, iconPainter, stringResource, "Primary button", null, rememberedPrimary, true);
            String stringResource2 = StringResourcesKt.stringResource(composer, R.string.tutorial_finish);
            IconPainter checkIcon = IconPainter.fromResource(R.drawable.check);
            Options options2 = Options.Secondary;

            boolean invalidFinish = stateBits == 4 || (flags & 8) != 0 && composer.changed(viewState);

            Object rememberedFinish = composer.rememberedValue();

            if (invalidFinish || rememberedFinish == empty) {
                // The finish action is built by startTask, with the same invalidation rule.
                rememberedFinish = NuxActionTask.startTask(composer, viewState, 17);
            }

            ButtonState finishButton = new ButtonState(options2, checkIcon, stringResource2, "Finish button", null, rememberedFinish, true);

            // The content lambda is remembered under a fixed key and captures the image index,
            // collected state and string provider.
            NuxComposablesKt.NuxContent(composer, null, annotatedString, backgroundContent, primaryButton, finishButton, progressState,
                    RememberRowKey.remember(composer, new ComposeLambda(imageIndex, collectedState, scopedProvider, 3), -1935841251), 2293760, 2);

        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScopeImpl entry = composer.endRestartGroup();
        if (entry != null) {
            entry.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                // changed | 1 makes the rerun skip nothing on its first pass.
                TutorialScreenContent((Composer) c, viewState, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Converts the asset to a URI and stores its string form at labels[index]; index must be
     * inside the array.
     */
    public static void putLabel(AssetRef asset, Object[] labels, int index) {
        Object image = AssetUris.toUri(asset);
        String stringImage = image.toString();
        labels[index] = stringImage;
    }
}
