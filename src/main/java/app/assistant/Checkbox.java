/*
 * Builds a checkbox UI in layers. checkboxWithLabel resolves defaults and, when a feature flag is
 * off, puts the toggle click on the whole row. checkboxWithLabelContent lays out the box and an
 * optional label text. checkboxOnClick wraps the box in a padded clickable node. checkbox adds a
 * remembered indication, and checkboxIcon paints the colored square and check mark. Each method
 * packs per-parameter change bits into an int named dirty and skips its body only when those bits
 * match a fixed pattern and the composer reports skipping. Each method also stores a lambda on the
 * restart scope so the composer can run it again with the same arguments.
 */
package app.assistant;

import com.lorletix.assistant.R;

import kotlin.jvm.functions.Function1;

public abstract class Checkbox {
    /**
     * Draws the box with a remembered indication placed after the caller's modifier. Slots in
     * changed and dirty are checked 0x6, interactionSource 0x30 and modifier 0x180. Bits 1, 2 and
     * 4 of defaultBits mark those parameters as defaulted, which fills the slot with both of its
     * bits instead of asking the composer.
     */
    public static final void checkbox(InteractionSource interactionSource, Composer composer, Modifier2 modifier, int changed, int defaultBits, boolean checked) {
        Modifier2 modifier1 = modifier;
        composer.startRestartGroup(326443496);
        int dirty;
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = StringUtil.changed(composer, checked) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultBits & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= CommonUtils.sizeWithWideV(composer, interactionSource);
        }
        int modifierDefault = defaultBits & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= CommonUtils.sizeWithPairV(composer, modifier);
        }
        // Skip the group when none of the tracked parameters changed.
        if ((dirty & 0x93) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the non-skipping path; the restart lambda still
            // receives defaultBits, so a rerun resolves them again.
            if (modifierDefault != 0) {
                modifier1 = Modifier2.Companion;
            }
            // The CheckboxState comes from ClickableIndication.LocalIndicationSpecs, and its
            // colors tint the indication.
            CheckboxState checkboxState = (CheckboxState) ComposerImpl.consume(ClickableIndication.LocalIndicationSpecs, composer);
            float dimension = ResourceResolver.INSTANCE.resolveDimen(composer, R.attr.checkboxIndicationSize);
            // The remembered indication is rebuilt when the state, the interactionSource slot
            // (0x70 tested for 0x20) or the resolved size reports a change, or when the slot still
            // holds EmptyMarker.EMPTY.
            boolean invalid = ArrayLists.orWithFlow(composer, checkboxState, StringUtil.hasBits(dirty & 0x70, 32)) | composer.changed(dimension);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == EmptyMarker.EMPTY) {
                CheckboxColors colors = checkboxState.colors;
                remembered = ClickableIndication.indicationFor(interactionSource, new ShapeCallback(dimension), colors);
                composer.updateRememberedValue(remembered);
            }
            // Only the checked slot is forwarded, and defaultBits is 0, so checkboxIcon uses the
            // combined modifier instead of its own default.
            checkboxIcon(composer, modifier1.then((Modifier2) remembered), dirty & 0xe, 0, checked);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        // When a scope is returned, CheckboxContentLambda reruns checkbox with the original
        // changed and defaultBits rather than the computed dirty value.
        if (scope != null) {
            scope.block = new CheckboxContentLambda(interactionSource, modifier1, changed, defaultBits, checked);
        }
    }

    /**
     * Public entry for a checkbox with up to two labels. Slots are checked 0x6, onClick 0x30,
     * modifier 0x180, label 0xc00, label2 0x6000, enabled 0x30000 and interactionSource 0x180000.
     * defaultBits 0x4 through 0x40 default modifier, label, label2, enabled and interactionSource
     * to Modifier2.Companion, null, null, true and a lazily resolved source.
     */
    public static final void checkboxWithLabel(InteractionSource interactionSource, Composer composer, Modifier2 modifier, String label, String label2, FloatSupplier onClick, int changed, int defaultBits, boolean checked,
            boolean enabled) {
        InteractionSource interactionSource2 = interactionSource;
        String label3 = label;
        String label4 = label2;
        Modifier2 modifier1 = modifier;
        Preconditions2.checkParam(onClick, 1);
        composer.startRestartGroup(1199096262);
        int dirty;
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = StringUtil.changed(composer, checked) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultBits & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= CommonUtils.sizeWithWideX(composer, onClick);
        }
        int modifierDefault = defaultBits & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= CommonUtils.sizeWithPairV(composer, modifier);
        }
        int labelDefault = defaultBits & 8;
        if (labelDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= CommonUtils.sizeWithQuadV(composer, label);
        }
        int label2Default = defaultBits & 0x10;
        if (label2Default != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= CommonUtils.sizeWithPairX(composer, label2);
        }
        int enabledDefault = defaultBits & 0x20;
        // 196608 is 0x30000, both bits of the enabled slot, used as-is when enabled is defaulted.
        int enabledBits = 196608;
        if (enabledDefault == 0) {
            if ((changed & 0x30000) == 0) {
                enabledBits = CommonHelpers.changed(composer, enabled);
                dirty |= enabledBits;
            }
        } else {
            dirty |= enabledBits;
        }
        int interactionSourceDefault = defaultBits & 0x40;
        // 1572864 is 0x180000, both bits of the interactionSource slot.
        int interactionSourceBits = 1572864;
        if (interactionSourceDefault == 0) {
            if ((changed & 0x180000) == 0) {
                interactionSourceBits = StringUtil.changed(composer, interactionSource);
                dirty |= interactionSourceBits;
            }
        } else {
            dirty |= interactionSourceBits;
        }
        // 0x92493 selects bit 0 and the low bit of all seven slots; 599186 is 0x92492, so every
        // slot bit must be set and bit 0 clear.
        if ((0x92493 & dirty) == 599186 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier2.Companion;
            }
            if (labelDefault != 0) {
                label3 = null;
            }
            if (label2Default != 0) {
                label4 = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (interactionSourceDefault != 0) {
                interactionSource2 = (InteractionSource) CommonUtils.resolveLazyValue(composer);
            }
            boolean featureEnabled = FeatureFlags.isFeatureEnabled();
            CheckboxStateValue checkboxState = checked ? CheckboxStateValue.On : CheckboxStateValue.Off;
            Modifier2 modifier2;
            // With the flag off, the whole row becomes one toggle clickable (Role(1), On or Off
            // state) before layout. With the flag on, the modifier stays bare, and
            // checkboxWithLabelContent reads the flag again and routes the click through
            // checkboxOnClick.
            if (!featureEnabled) {
                Role role = new Role(1);
                modifier2 = modifier1.then(new CheckboxClickable(interactionSource2, role, checkboxState, onClick, enabled));
            } else {
                modifier2 = modifier1;
            }
            // Defaults are already resolved here, so defaultBits is 0. The enabled and
            // interactionSource slots pass through unchanged, while the low slots are combined by
            // MiscUtils.mergeFlags.
            checkboxWithLabelContent(interactionSource2, composer, modifier2, label3, label4, onClick, MiscUtils.mergeFlags(dirty & 0xe, dirty & 0x70, dirty) | 0x70000 & dirty | 0x380000 & dirty, 0, checked,
                    enabled);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures the resolved source, modifier and labels but the original changed
            // and defaultBits, so a rerun resolves defaults again.
            scope.block = new CheckboxLabelLambda(interactionSource2, modifier1, label3, label4, onClick, changed, defaultBits, 0, checked, enabled);
        }
    }

    /**
     * Lays out the box and an optional label in one node measured by ColumnLayout.column. It uses
     * the same seven slots and default bits as checkboxWithLabel, and picks how the box handles
     * clicks from onClick and the feature flag.
     */
    public static final void checkboxWithLabelContent(InteractionSource interactionSource, Composer composer, Modifier2 modifier, String label, String label2, FloatSupplier onClick, int changed, int defaultBits, boolean checked,
            boolean enabled) {
        InteractionSource interactionSource2 = interactionSource;
        String label3 = label;
        Modifier2 modifier1 = modifier;
        composer.startRestartGroup(-607335034);
        int dirty;
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = StringUtil.changed(composer, checked) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultBits & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= CommonUtils.sizeWithWideX(composer, onClick);
        }
        int modifierDefault = defaultBits & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= CommonUtils.sizeWithPairV(composer, modifier);
        }
        int labelDefault = defaultBits & 8;
        if (labelDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= CommonUtils.sizeWithQuadV(composer, label);
        }
        int label2Default = defaultBits & 0x10;
        if (label2Default != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= CommonUtils.sizeWithPairX(composer, label2);
        }
        int enabledDefault = defaultBits & 0x20;
        int enabledBits = 196608;
        if (enabledDefault == 0) {
            if ((changed & 0x30000) == 0) {
                enabledBits = CommonHelpers.changed(composer, enabled);
                dirty |= enabledBits;
            }
        } else {
            dirty |= enabledBits;
        }
        int interactionSourceDefault = defaultBits & 0x40;
        int interactionSourceBits = 1572864;
        if (interactionSourceDefault == 0) {
            if ((0x180000 & changed) == 0) {
                interactionSourceBits = StringUtil.changed(composer, interactionSource);
                dirty |= interactionSourceBits;
            }
        } else {
            dirty |= interactionSourceBits;
        }
        if ((0x92493 & dirty) == 599186 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier2.Companion;
            }
            if (labelDefault != 0) {
                label3 = null;
            }
            if (label2Default != 0) {
                label2 = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (interactionSourceDefault != 0) {
                interactionSource2 = (InteractionSource) CommonUtils.resolveLazyValue(composer);
            }
            boolean onClickMissing = StringUtil.isNull(onClick);
            boolean featureEnabled = FeatureFlags.isFeatureEnabled();
            ComposerImpl composerImpl;
            float spacing;
            // Spacing between box and label is 6.0F with the flag off. With the flag on, it is the
            // checkboxLabelSpacing dimension when StringUtil.isNull(onClick) holds, and 0.0F
            // otherwise. Each branch opens a replaceable group with its own key and closes it
            // before the layout starts.
            if (!featureEnabled) {
                composer.startReplaceableGroup(-453899545);
                composerImpl = (ComposerImpl) composer;
                ComposerImpl.end(composerImpl, false);
                spacing = 6.0F;
            } else if (onClickMissing) {
                composer.startReplaceableGroup(-453898416);
                spacing = ResourceResolver.INSTANCE.resolveDimen(composer, R.attr.checkboxLabelSpacing);
                composerImpl = (ComposerImpl) composer;
                ComposerImpl.end(composerImpl, false);
            } else {
                composer.startReplaceableGroup(-453897817);
                composerImpl = (ComposerImpl) composer;
                ComposerImpl.end(composerImpl, false);
                spacing = 0.0F;
            }
            Preconditions2.checkParam(modifier1, 0);
            // ClickableBase is applied first, then the composed modifier bound to enabled, then
            // the label2 lambda through modifierFor.
            Modifier2 modifier2 = modifier1.then(ClickableBase.INSTANCE);
            Preconditions2.checkParam(modifier2, 0);
            Modifier2 modifier3 = ComposedModifiers.composed(modifier2, ComposedFunctions.INSTANCE, new ClickableEnabledLambda(enabled));
            // The label2 lambda is rebuilt when its slot (0xe000 tested for 0x4000) reports a
            // change or nothing has been remembered yet.
            boolean label2Changed = StringUtil.hasBits(0xe000 & dirty, 16384);
            Object remembered = composer.rememberedValue();
            Modifier2 modifier4 = ModifierFactory.modifierFor(modifier3, (Function1) (label2Changed || remembered == EmptyMarker.EMPTY ? LambdaFactory.rememberLambda(composer, label2, 7) : remembered), false);
            MeasurePolicy measurePolicy1 = ColumnLayout.column(Arrangement.spacedBy(spacing), composer, AlignmentSpecs.VerticalCenter, 48);
            // Opens the layout node in order: key hash and slot table, materialized modifier,
            // useNode, then updateNode with policy, modifier and key. endNode below closes it
            // after all children are emitted.
            int keyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 slotTable = ComposerImpl.slotTable(composerImpl);
            Modifier2 modifier5 = ModifierComposer.materialize(composer, modifier4);
            ComposerImpl.useNode(composer, composerImpl);
            ComposeNodeUtils.updateNode(composer, measurePolicy1, slotTable, modifier5, keyHash);
            // A null onClick yields only the icon, with its modifier defaulted (defaultBits 2) and
            // no click handling.
            if (onClick == null) {
                composer.startReplaceableGroup(1137964698);
                checkboxIcon(composer, null, dirty & 0xe, 2, checked);
                ComposerImpl.end(composerImpl, false);
            } else if (featureEnabled) {
                composer.startReplaceableGroup(1138068083);
                // Repacks flags into checkboxOnClick's layout. checked 0xe and onClick 0x70 stay
                // in place, while a shift of 9 moves enabled from 0x70000 to 0x380 and
                // interactionSource from 0x380000 to 0x1c00.
                int shifted = dirty >> 9;
                checkboxOnClick(interactionSource2, composer, onClick, dirty & 0xe | dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00, checked, enabled);
                ComposerImpl.end(composerImpl, false);
            } else {
                composer.startReplaceableGroup(1138242086);
                // With the flag off, the row already carries the clickable, so checkbox gets a
                // defaulted modifier (defaultBits 4). A shift of 15 moves the interactionSource
                // slot from 0x380000 to 0x70.
                checkbox(interactionSource2, composer, null, dirty & 0xe | dirty >> 15 & 0x70, 4, checked);
                ComposerImpl.end(composerImpl, false);
            }
            if (label3 != null) {
                composer.startReplaceableGroup(1138387383);
                ComponentStyle style = RememberStore.createDefaultStyle(composer);
                ModifierCompanion companion = Modifier2.Companion;
                // The text lambda is rebuilt when the label slot (0x1c00 tested for 0x800) reports
                // a change. dirty >> 9 & 0xe moves that slot down to the lowest slot for the Text
                // call.
                boolean labelChanged = StringUtil.hasBits(dirty & 0x1c00, 2048);
                Object rememberedText = composer.rememberedValue();
                Text.text(composer, ModifierFactory.modifierFor(companion, (Function1) (labelChanged || rememberedText == EmptyMarker.EMPTY ? LambdaFactory.rememberLambda(composer, label3, 6) : rememberedText), false),
                        style, null, null, label3, null, null, 0, 0, 0, 0, dirty >> 9 & 0xe, 0, 4088, false);
            } else {
                composer.startReplaceableGroup(1138547870);
            }
            ComposerImpl.endNode(composerImpl);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures label2 after defaulting (null when defaulted), together with the original
            // changed and defaultBits.
            scope.block = new CheckboxLabelLambda(interactionSource2, modifier1, label3, label2, onClick, changed, defaultBits, 1, checked, enabled);
        }
    }

    /**
     * Wraps the box in a centered node with outer padding and a rectangular indication, then calls
     * checkbox with a CheckboxClickable so the box itself toggles. No parameter has a default
     * here. Slots are checked 0x6, onClick 0x30, enabled 0x180 and interactionSource 0xc00.
     */
    public static final void checkboxOnClick(InteractionSource interactionSource, Composer composer, FloatSupplier onClick, int changed, boolean checked, boolean enabled) {
        composer.startRestartGroup(-132417290);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = StringUtil.changed(composer, checked) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= CommonUtils.sizeWithWideX(composer, onClick);
        }
        if ((changed & 0x180) == 0) {
            dirty |= MiscUtils.changed(composer, enabled);
        }
        if ((changed & 0xc00) == 0) {
            dirty |= CommonUtils.sizeWithQuadV(composer, interactionSource);
        }
        // 0x493 selects bit 0 and the four slot low bits; 1170 is 0x492.
        if ((dirty & 0x493) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            CheckboxStateValue checkedState = checked ? CheckboxStateValue.On : CheckboxStateValue.Off;
            CompositionLocal localSpecs = ClickableIndication.LocalIndicationSpecs;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            CheckboxState checkboxState = (CheckboxState) ComposerImpl.readLocal(composerImpl, localSpecs);
            // Padding comes from checkboxOuterPadding, and the indication uses the colors of the
            // CheckboxState read from LocalIndicationSpecs.
            Modifier2 modifier = Dimensions.padding(Modifier2.Companion, ResourceResolver.INSTANCE.resolveDimen(composer, R.attr.checkboxOuterPadding));
            CheckboxColors colors = checkboxState.colors;
            Modifier2 modifier1 = modifier.then(ClickableIndication.indicationFor(interactionSource, RectangleShapes.Rectangle, colors));
            MeasurePolicy measurePolicy = CompositionContextHolder.boxMeasurePolicy(AlignmentSpecs.Center, false);
            int keyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 slotTable = ComposerImpl.slotTable(composerImpl);
            Modifier2 modifier2 = ModifierComposer.materialize(composer, modifier1);
            ComposerImpl.useNode(composer, composerImpl);
            ComposeNodeUtils.updateNode(composer, measurePolicy, slotTable, modifier2, keyHash);
            Role role = new Role(1);
            // A shift of 6 moves interactionSource from 0x1c00 to checkbox's 0x70. defaultBits 0
            // makes checkbox use the clickable modifier as given.
            checkbox(interactionSource, composer, new CheckboxClickable(interactionSource, role, checkedState, onClick, enabled), dirty & 0xe | dirty >> 6 & 0x70, 0, checked);
            ComposerImpl.end(composerImpl, true);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CheckboxClickLambda(interactionSource, onClick, changed, checked, enabled);
        }
    }

    /**
     * Paints the square: inner padding, then a scrim shaped by checkboxIndicationSize and filled
     * with the checked or unchecked color, and a check drawable only when checked. Slots are
     * checked 0x6 and modifier 0x30; defaultBits 2 resolves modifier to Modifier2.Companion.
     */
    public static final void checkboxIcon(Composer composer, Modifier2 modifier, int changed, int defaultBits, boolean checked) {
        Modifier2 modifier1 = modifier;
        composer.startRestartGroup(-359872783);
        int dirty;
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = StringUtil.changed(composer, checked) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultBits & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= CommonUtils.sizeWithWideV(composer, modifier);
        }
        // 0x13 selects bit 0 and both slot low bits; 18 is 0x12.
        if ((dirty & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier2.Companion;
            }
            int colorAttr;
            // The color attribute is chosen inside a per-branch replaceable group, which closes
            // right after the color is resolved.
            if (checked) {
                composer.startReplaceableGroup(-1268829404);
                colorAttr = R.attr.checkboxCheckedColor;
            } else {
                composer.startReplaceableGroup(-1268749083);
                colorAttr = R.attr.checkboxUncheckedColor;
            }
            long background = ThemeColors.resolveThemeColor(composer, colorAttr);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            ComposerImpl.end(composerImpl, false);
            ResourceResolver resolver = ResourceResolver.INSTANCE;
            Modifier2 modifier2 = PopupScrim.applyScrim(Dimensions.padding(modifier1, resolver.resolveDimen(composer, R.attr.checkboxInnerPadding)), new ShapeCallback(resolver.resolveDimen(composer, R.attr.checkboxIndicationSize)), background);
            MeasurePolicy measurePolicy = CompositionContextHolder.boxMeasurePolicy(AlignmentSpecs.Center, false);
            int keyHash = ComposerImpl.compoundKeyHash(composerImpl);
            SlotTable2 slotTable = ComposerImpl.slotTable(composerImpl);
            Modifier2 modifier3 = ModifierComposer.materialize(composer, modifier2);
            ComposerImpl.useNode(composer, composerImpl);
            ComposeNodeUtils.updateNode(composer, measurePolicy, slotTable, modifier3, keyHash);
            // The check mark is tinted with checkboxCheckColor and padded by checkboxInnerPadding
            // a second time, inside the already padded scrim.
            if (checked) {
                composer.startReplaceableGroup(209423934);
                IconPainter painter = IconPainter.fromResId(R.drawable.check);
                long tint = ThemeColors.resolveThemeColor(composer, R.attr.checkboxCheckColor);
                IconPainter.paint(composer, Dimensions.padding(Modifier2.Companion, resolver.resolveDimen(composer, R.attr.checkboxInnerPadding)), painter, null, 0.0F, 0, 24, tint);
            } else {
                composer.startReplaceableGroup(209625744);
            }
            ComposerImpl.endNode(composerImpl);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // modifier1 is Modifier2.Companion here once the default was applied; the flags passed
            // on are the original changed and defaultBits.
            scope.block = new CheckboxIconLambda(modifier1, changed, defaultBits, 3, checked);
        }
    }
}
