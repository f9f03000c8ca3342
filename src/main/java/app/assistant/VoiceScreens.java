/*
 * Composable screens for choosing an assistant voice, written against an explicit Composer with
 * restart groups, change-bit flags and remembered slots. VoicePickerSheet is the entry point. It
 * collects the loader's voice list as state and emits a full-size layout. Inside that layout it
 * calls ChooseVoiceScreen for the heading, then a list fed by a remembered VoiceStateLambda, then
 * ActionButtons wired to save and cancel actions built from onDismiss and the loader. VoiceRow
 * renders one persona with an icon, its name and description, and a play or stop button. Every
 * function registers a restart block that calls itself again with flag bit 1 set, which forces its
 * body to run instead of skipping.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;

import com.lorletix.assistant.R;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public abstract class VoiceScreens {
    /**
     * Emits two sibling column nodes: a fill-width one holding the title and one with partly
     * rounded clipping holding the subtitle. Parameter i carries only the force bit; with i == 0
     * the body may be skipped when the composer allows it.
     */
    public static final void ChooseVoiceScreen(Composer composer, int i) {
        composer.startRestartGroup(-2783465);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = Modifier2.Companion;
            Dimensions.FillElement fill = Dimensions.Fill;
            // Only the second of the four padding values is non-zero, giving 16 of spacing in that
            // single direction.
            Modifier2 paddingEach = Paddings.paddingEach(fill, 0.0f, 16.0f, 0.0f, 0.0f);
            SizeSpec spacing = Arrangement.Center;
            Object alignment = AlignmentSpecs.VerticalTop;

            MeasurePolicy columnPolicy = ColumnLayout.column(spacing, composer, alignment, 6);
            ComposerImpl composer2 = (ComposerImpl) composer;
            long keyHash = composer2.compositeKeyHash;
            SlotTable2 localMap = ComposerImpl.getLocalMap(composer2);
            Modifier2 resolvedModifier = LayoutModifierHelper.resolve(composer, paddingEach);
            FloatSupplier constructor = NodeConstants.Constructor;
            // Each createNode here is matched by an end(composer2, true). The title is
            // emitted between them, so it belongs to this node.
            ComposerImpl.createNode(composer, composer2, constructor);

            BinaryAction setMeasurePolicy = NodeConstants.SetMeasurePolicy;
            ComposeNodeUtils.set(composer, columnPolicy, setMeasurePolicy);
            BinaryAction setLocalMap = NodeConstants.SetLocalMap;
            // Folds the 64-bit key hash into an int by XOR-ing its high and low halves; for
            // example 0x0000000100000002 becomes 0x00000003. The returned action is reused as a
            // setter for the second node.
            BinaryAction setHash = ComposeNodeUtils.setLocalMap(composer, localMap, setLocalMap, (int) (keyHash ^ keyHash >>> 32));
            Function1 setModifier = NodeConstants.SetModifier;
            BinaryAction setResolvedModifier = ComposeNodeUtils.setModifier(composer, resolvedModifier, setModifier);

            ComponentStyle narrowStyle = StyleFactory.createNarrowStyle(composer);
            String titleText = "Choose Your Voice";
            Text.text(composer, null, narrowStyle, null, null, titleText, null, null, R.attr.textPrimaryColor, 0, 0, 0, 6, 0, 4084, false);

            // Closing here makes the next column a sibling of the title column rather than its
            // child.
            ComposerImpl.end(composer2, true);

            Modifier2 paddingEach2 = Paddings.paddingEach(fill, 0.0f, 10.0f, 0.0f, 0.0f);

            // The first two corners get radius 16 and the last two 0, so only two corners of the
            // clip are rounded.
            CornerSize cornerSize = new CornerSize(16.0f);
            CornerSize cornerSize2 = new CornerSize(16.0f);
            CornerSize zeroSize = new CornerSize(0.0f);
            CornerSize zeroSize2 = new CornerSize(0.0f);
            CornerShape shapeConfig = new CornerShape(cornerSize, cornerSize2, zeroSize, zeroSize2);
            Modifier2 clipShape = GraphicsLayerModifiers.applyTo(paddingEach2, shapeConfig);

            // The second node repeats the first node's setup, but it takes its hash from
            // compoundKeyHash and uses the actions returned while configuring the first node as
            // its setters.
            columnPolicy = ColumnLayout.column(spacing, composer, alignment, 6);
            int hash = ComposerImpl.compoundKeyHash(composer2);
            localMap = ComposerImpl.getLocalMap(composer2);
            resolvedModifier = LayoutModifierHelper.resolve(composer, clipShape);
            ComposerImpl.createNode(composer, composer2, constructor);

            ComposeNodeUtils.set(composer, columnPolicy, setMeasurePolicy);
            ComposeNodeUtils.set(composer, localMap, setLocalMap);
            ComposeNodeUtils.setCompositeKeyHash(composer, setModifier, setHash, hash);
            ComposeNodeUtils.set(composer, resolvedModifier, setResolvedModifier);

            ComponentStyle defaultStyle = StyleFactory.createDefaultStyle(composer);
            Modifier2 paddingEach3 = Paddings.paddingEach(companion, 16.0f, 8.0f, 16.0f, 8.0f);
            Text.text(composer, paddingEach3, defaultStyle, null, null, "Select a voice for your assistant", null, null, R.attr.textPrimaryColor, 0, 0, 0, 6, 0, 4080, false);

            ComposerImpl.end(composer2, true);
        }

        // The restart block passes i | 1, so a restarted call always has i != 0 and can never take
        // the skip branch.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ChooseVoiceScreen((Composer) c, i | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Renders one persona as a row: frequency icon, a width-filling column with name and
     * description, then a play or stop icon button. Bits 0x6 of flags describe persona and bits
     * 0x30 describe viewModel; unset ones are filled from the composer.
     */
    public static final void VoiceRow(Composer composer, VoicePersona voicePersona, VoicePersonaLoader viewModel, int flags) {
        VoicePersona persona = voicePersona;
        int initialFlags = flags;
        composer.startRestartGroup(1044440647);

        int inputFlags;
        if ((initialFlags & 6) == 0) {
            inputFlags = CommonUtils.sizeWithRefV(composer, persona) | initialFlags;
        } else {
            inputFlags = initialFlags;
        }
        if ((initialFlags & 0x30) == 0) {
            inputFlags |= CommonUtils.sizeWithWideX(composer, viewModel);
        }

        // Skipping needs bits 0x10 and 0x02 set and bit 0x01 clear. For example, inputFlags 0x12
        // may skip, while 0x13, with the restart force bit set, never does.
        if ((inputFlags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = Modifier2.Companion;
            Modifier2 paddingEach = Paddings.paddingEach(Dimensions.Fill, 0.0f, 0.0f, 8.0f, 0.0f);

            Object verticalCenter = AlignmentSpecs.VerticalCenter;
            // Children are spaced 12 apart and centred vertically.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.spacedBy(12.0f), composer, verticalCenter, 54);

            ComposerImpl composer2 = (ComposerImpl) composer;
            long keyHash = composer2.compositeKeyHash;
            SlotTable2 localMap = ComposerImpl.getLocalMap(composer2);
            Modifier2 resolvedPaddingEach = LayoutModifierHelper.resolve(composer, paddingEach);

            FloatSupplier constructor = NodeConstants.Constructor;
            ComposerImpl.createNode(composer, composer2, constructor);

            BinaryAction setMeasurePolicy = NodeConstants.SetMeasurePolicy;
            ComposeNodeUtils.set(composer, rowPolicy, setMeasurePolicy);
            BinaryAction setLocalMap = NodeConstants.SetLocalMap;
            BinaryAction setHash = ComposeNodeUtils.setLocalMap(composer, localMap, setLocalMap, (int) (keyHash ^ keyHash >>> 32));
            Function1 setModifier = NodeConstants.SetModifier;
            BinaryAction setResolvedModifier = ComposeNodeUtils.setModifier(composer, resolvedPaddingEach, setModifier);

            IconPainter wavePainter = IconPainter.painterOf(R.drawable.oc_icon_frequency_filled_24);
            long tintColor = ColorResources.resolveColor(composer, R.attr.iconSecondaryColor);

            float iconSize = 28.0f;
            Modifier2 iconSizeModifier = Dimensions.size(companion, iconSize);
            IconPainter.paint(composer, iconSizeModifier, wavePainter, "Voice frequency icon", 0.0f, 24960, 8, tintColor);

            Modifier2 fillWidthRow = FillModifier.fillMaxWidth(companion, true);
            Modifier2 paddedRow = Paddings.paddingEach(fillWidthRow, 0.0f, 0.0f, 8.0f, 0.0f);

            LayoutPolicy flowPolicy = ObjectFactories.resolveFlow(composer);
            int flowHash = ComposerImpl.compoundKeyHash(composer2);
            SlotTable2 flowLocalMap = ComposerImpl.getLocalMap(composer2);
            Modifier2 resolvedFlowModifier = LayoutModifierHelper.resolve(composer, paddedRow);

            ComposerImpl.createNode(composer, composer2, constructor);

            ComposeNodeUtils.set(composer, flowPolicy, setMeasurePolicy);
            ComposeNodeUtils.set(composer, flowLocalMap, setLocalMap);
            ComposeNodeUtils.setCompositeKeyHash(composer, setModifier, setHash, flowHash);
            ComposeNodeUtils.set(composer, resolvedFlowModifier, setResolvedModifier);

            String personaName = persona.name;
            // A null name or description shows as an empty string rather than failing.
            String displayName = personaName == null ? "" : personaName;
            ComponentStyle defaultStyle = StyleFactory.createDefaultStyle(composer);
            Text.text(composer, null, defaultStyle, null, null, displayName, null, null, R.attr.textPrimaryColor, 0, 0, 0, 0, 0, 4084, false);

            String description = persona.description;
            String displayDesc = description == null ? "" : description;
            ComponentStyle compactStyle = StyleFactory.createCompactStyle(composer);
            Modifier2 descPadding = Paddings.paddingEach(companion, 0.0f, 2.0f, 0.0f, 0.0f);
            Text.text(composer, descPadding, compactStyle, null, null, displayDesc, null, null, R.attr.textSecondaryColor, 0, 0, 0, 384, 0, 4080, false);

            // Closes only the text column, so the play button that follows sits in the row beside
            // it.
            ComposerImpl.end(composer2, true);

            boolean isPlaying = persona.playing;
            IconPainter playPainter;
            if (isPlaying) {
                playPainter = IconPainter.painterOf(R.drawable.oc_icon_stop_filled_24);
            } else {
                playPainter = IconPainter.painterOf(R.drawable.oc_icon_play_filled_24);
            }

            Options iconStyle = Options.Borderless;
            ButtonSize iconColors = ButtonSizes.defaultSize(composer);
            String contentDesc = isPlaying ? "Stop voice preview" : "Play voice preview";

            // The interaction source is rebuilt whenever persona.playing differs from the previous
            // composition, and on the first composition, while the slot is still EMPTY.
            boolean playingChanged = composer.changedState(isPlaying);
            Object interactionSource = composer.rememberedValue();
            if (playingChanged || interactionSource == EmptyMarker.EMPTY) {
                interactionSource = new InteractionSource();
                ComposerImpl.storeRememberedValue(composer2, interactionSource);
            }
            InteractionSource source = (InteractionSource) interactionSource;

            int dirty = inputFlags & 0xE;
            // inputFlags & 0xE equal to 4 marks the persona as changed. Either that or a changed
            // viewModel forces a new play action (SwitchRunnable variant 37).
            boolean keyChanged = dirty == 4;
            boolean vmChanged = composer.changedObject(viewModel) | keyChanged;
            // This is the row's second remembered slot; slots are matched by position, so these
            // reads must stay in this order across compositions.
            Object playAction = composer.rememberedValue();

            if (vmChanged || playAction == EmptyMarker.EMPTY) {
                playAction = SwitchRunnable.create(composer, persona, viewModel, 37);
            }

            FloatSupplier clickAction = (FloatSupplier) playAction;
            IconButtonKt.renderIconButton(
                    source,
                    composer,
                    null,
                    iconColors,
                    iconStyle,
                    playPainter,
                    contentDesc,
                    clickAction,
                    null,
                    384,
                    152,
                    false
            );

            // Closes the row node opened above.
            ComposerImpl.end(composer2, true);
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                VoiceRow((Composer) c, persona, viewModel, initialFlags | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Bits 0x6 of flags describe viewModel and bits 0x30 describe onDismiss. The voice list starts
     * as an empty list until the loader's StateFlow emits, and each emission recomposes the list
     * through the remembered lambda.
     */
    public static final void VoicePickerSheet(Composer composer, VoicePersonaLoader viewModel, FloatSupplier onDismiss, int flags) {
        int initialFlags = flags;
        boolean argsChecked = Preconditions2.checkArgsNotNull(viewModel, onDismiss);
        composer.startRestartGroup(-1197608637);

        int inputFlags;
        if ((initialFlags & 6) == 0) {
            inputFlags = CommonUtils.sizeWithRefX(composer, viewModel) | initialFlags;
        } else {
            inputFlags = initialFlags;
        }
        if ((initialFlags & 0x30) == 0) {
            inputFlags |= CommonUtils.sizeWithWideX(composer, onDismiss);
        }

        if ((inputFlags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StateFlow voicesFlow = viewModel.stateFlow;
            MutableState voicesState = FlowCollectors.collectState(composer, voicesFlow, EmptyList.INSTANCE);

            // Fills all available space, with 20 of padding in the first and third positions.
            Modifier2 paddingEach = Paddings.paddingEach(Dimensions.FillAll, 20.0f, 0.0f, 20.0f, 0.0f);

            LayoutPolicy policy = ObjectFactories.resolveFlow(composer);
            ComposerImpl composer2 = (ComposerImpl) composer;
            long keyHash = composer2.compositeKeyHash;
            SlotTable2 localMap = ComposerImpl.getLocalMap(composer2);
            Modifier2 resolvedModifier = LayoutModifierHelper.resolve(composer, paddingEach);
            ComposerImpl.startLayout(composer, composer2);
            ComposeNodeUtils.setLayout(composer, policy, localMap, resolvedModifier, (int) (keyHash ^ keyHash >>> 32));

            // ChooseVoiceScreen is called with flag 0, so it may skip itself when nothing has
            // changed.
            ChooseVoiceScreen(composer, 0);

            // weight(1f, fill): the list takes the height that the title and the buttons leave.
            Modifier2 fillMaxHeight = FillModifier.fill(Modifier2.Companion, argsChecked);

            boolean x2 = composer.changedValue(voicesState);
            boolean x3 = composer.changedObject(viewModel);

            Object userList = composer.rememberedValue();
            // The list lambda is rebuilt when the collected state object or the viewModel changes;
            // VoiceStateLambda variant 24 captures both.
            if ((x2 | x3) || userList == EmptyMarker.EMPTY) {
                userList = new VoiceStateLambda(voicesState, 24, viewModel);
                composer.updateRememberedValue(userList);
            }

            ListLayoutKt.ListLayout(
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    null,
                    fillMaxHeight,
                    (Function1) userList,
                    0, 510, false, false
            );

            boolean vmChanged = composer.changedObject(viewModel);
            // Bits 0x70 equal to 32 mean the caller marked onDismiss as changed. That or a changed
            // viewModel rebuilds the save action (variant 38) and, in the next block, the cancel
            // action (variant 39).
            int dismissFlags = inputFlags & 0x70;
            boolean dismissChanged = vmChanged | dismissFlags == 32;
            Object saveAction = composer.rememberedValue();
            if (dismissChanged || saveAction == EmptyMarker.EMPTY) {
                saveAction = SwitchRunnable.create(composer, onDismiss, viewModel, 38);
            }
            FloatSupplier onSaveAction = (FloatSupplier) saveAction;

            // The check is repeated for the cancel slot because each changedObject call is matched
            // against its own recorded value; reusing the first result would shift later slot
            // reads.
            vmChanged = composer.changedObject(viewModel);
            dismissChanged = vmChanged | dismissFlags == 32;
            Object cancelAction = composer.rememberedValue();
            if (dismissChanged || cancelAction == EmptyMarker.EMPTY) {
                cancelAction = SwitchRunnable.create(composer, onDismiss, viewModel, 39);
            }

            // Both callbacks are passed explicitly with flags and defaults 0, so ActionButtons
            // computes their change bits itself and never substitutes the no-op defaults.
            ActionButtons(
                    composer,
                    onSaveAction,
                    (FloatSupplier) cancelAction,
                    0, 0
            );

            ComposerImpl.end(composer2, argsChecked);
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                VoicePickerSheet((Composer) c, viewModel, onDismiss, initialFlags | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Stacks a full-width Cancel button above a full-width Save button in a column spaced 16
     * apart. defaults bit 1 means onSave was omitted and bit 2 means onCancel was; an omitted
     * callback is marked static in the flags and replaced by a remembered no-op instance.
     */
    public static final void ActionButtons(Composer composer, FloatSupplier onSave, FloatSupplier onCancel, int flags, int defaults) {
        int defaultsFlags = defaults;
        FloatSupplier saveParam = onSave;
        FloatSupplier cancelParam = onCancel;
        composer.startRestartGroup(-1899141217);

        int inputFlags = flags;
        if ((defaults & 1) != 0) {
            inputFlags |= 6;
        } else if ((flags & 6) == 0) {
            inputFlags |= CommonUtils.sizeWithRefX(composer, onSave);
        }

        if ((defaults & 2) != 0) {
            inputFlags |= 0x30;
        } else if ((flags & 0x30) == 0) {
            inputFlags |= CommonUtils.sizeWithWideX(composer, onCancel);
        }

        // For example, defaults 3 sets bits 0x36, and (0x36 & 0x13) == 18, so the call may skip
        // when the composer is skipping.
        if ((inputFlags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Substitution happens after the skip test; whatever the caller passed for an omitted
            // callback is discarded.
            if ((defaultsFlags & 1) != 0) {
                Object saveObj = composer.rememberedValue();
                if (saveObj == EmptyMarker.EMPTY) {
                    saveObj = EmptySaveAction.INSTANCE;
                    composer.updateRememberedValue(saveObj);
                }
                saveParam = (FloatSupplier) saveObj;
            }
            if ((defaultsFlags & 2) != 0) {
                Object cancelObj = composer.rememberedValue();
                if (cancelObj == EmptyMarker.EMPTY) {
                    cancelObj = EmptyCancelAction.INSTANCE;
                    composer.updateRememberedValue(cancelObj);
                }
                cancelParam = (FloatSupplier) cancelObj;
            }

            ModifierCompanion companion = Modifier2.Companion;
            // Padding of 16 in the second and fourth positions and none in the others.
            Modifier2 paddingV16 = Paddings.paddingEach(companion, 0.0f, 16.0f, 0.0f, 16.0f);

            Object verticalTop = AlignmentSpecs.VerticalTop;
            MeasurePolicy spacedCol = ColumnLayout.column(Arrangement.spacedBy(16.0f), composer, verticalTop, 6);
            ComposerImpl composer2 = (ComposerImpl) composer;
            int hash = ComposerImpl.currentCompoundKeyHash(composer2);
            SlotTable2 localMap = ComposerImpl.getLocalMap(composer2);
            Modifier2 resolvedModifier = LayoutModifierHelper.resolve(composer, paddingV16);
            ComposerImpl.startLayout(composer, composer2);
            ComposeNodeUtils.setLayout(composer, spacedCol, localMap, resolvedModifier, hash);

            Options secondary = Options.Secondary;
            ButtonSize defaultColors = ButtonSizes.defaultSize(composer);
            Modifier2 fillWidthCancel = FillModifier.fillMaxWidth(companion, true);
            // Cancel's change bits already sit in the 0x70 slot, so they pass through and are
            // OR-ed with 0x186.
            LabelButtonKt.renderLabelButton(
                    null,
                    composer,
                    fillWidthCancel,
                    defaultColors,
                    secondary,
                    null,
                    "Cancel",
                    cancelParam,
                    (inputFlags & 0x70) | 0x186,
                    224,
                    false
            );

            Options primary = Options.Primary;
            ButtonSize primaryColors = ButtonSizes.defaultSize(composer);
            Modifier2 fillWidthSave = FillModifier.fillMaxWidth(companion, true);
            // Save's bits are shifted from the 0xE slot into 0x70; for example, inputFlags 0x06
            // gives 0x30 | 0x186 = 0x1B6.
            LabelButtonKt.renderLabelButton(
                    null,
                    composer,
                    fillWidthSave,
                    primaryColors,
                    primary,
                    null,
                    "Save",
                    saveParam,
                    ((inputFlags << 3) & 0x70) | 0x186,
                    224,
                    false
            );

            ComposerImpl.end(composer2, true);
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the callbacks after default substitution but still passes
            // the original defaults, so a restart swaps in the remembered no-ops again.
            FloatSupplier restartSave = saveParam;
            FloatSupplier restartCancel = cancelParam;
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ActionButtons((Composer) c, restartSave, restartCancel, flags | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
