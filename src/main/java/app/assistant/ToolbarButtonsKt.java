/*
 * Builds a toolbar and a dialog sheet from the same inputs using Jetpack Compose. ActionBar emits
 * an outer row holding a leading row with a title column, an optional right view, a ButtonRow, and
 * an optional left view. BackNavigation places the title between a back-arrow slot and a spinner
 * slot. ButtonRow draws up to three DialogButtons through ActionButton. ResponsiveSheet wraps
 * those inputs in a remembered content lambda inside a dialog whose shape and size come from theme
 * dimensions. All five functions follow the same protocol: open a restart group, build a change
 * mask, skip if nothing changed, and otherwise emit nodes, then register a lambda that re-runs the
 * call with the same arguments.
 */
package app.assistant;

import android.content.res.Configuration;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorletix.assistant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Being abstract, this class is not instantiated directly; it only holds static composable
 * functions, and each of them takes the Composer as its first argument.
 */
public abstract class ToolbarButtonsKt {
    /**
     * Change-mask slots are button at bits 1–3, defaultStyle at bits 4–6 and modifier at bits 7–9.
     * Bits 1, 2 and 4 of $default mark button, defaultStyle and modifier as omitted.
     */
    public static final void ActionButton(Composer $composer, Modifier2 $modifier, Options defaultStyle, DialogButton button, int $changed, int $default) {
        Modifier2 modifier = $modifier;
        // The key fixes this call's place in the slot table. It must pair with the endRestartGroup
        // below on both the skip path and the compose path.
        $composer.startRestartGroup(1494225359);
        int $dirty;
        // For each slot: if the argument was omitted, its two state bits are set to static (6
        // here). If the caller reported no state, the composer compares the value with the last
        // composition. Otherwise the caller's bits are kept. In a slot's low two bits, 2 means
        // same, 4 means different and 6 means static.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ChangedFlags.changedRef($composer, button) | $changed;
        } else {
            $dirty = $changed;
        }
        Options fallbackStyle = defaultStyle;
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= ChangedFlags.changedRefAlt($composer, defaultStyle);
        }
        int modifierDefault = $default & 4;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= ChangedFlags.changedRefPair($composer, $modifier);
        }
        // 0x93 selects bit 0 (forced recomposition) plus the low state bit of each slot, and 146
        // is 0x92. So a skip needs no force and every slot same or static. If button comes in as
        // different (4), bit 1 is clear, the masked value is 0x90, and the button is drawn again.
        if (($dirty & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The default modifier is resolved only when composing. A skip keeps what was emitted
            // before, so it needs no value.
            if (modifierDefault != 0) {
                modifier = Modifier2.Companion;
            }
            String label = button.label;
            FloatSupplier onClick = button.onClick;
            Options buttonStyle = button.style;
            // The button's own style wins over the row's default
            Options style = buttonStyle == null ? fallbackStyle : buttonStyle;
            NullChecks.checkNotNull(modifier, 0);
            // A change mask of 0 leaves every argument's state unknown, so the label button makes
            // its own comparisons. label, onClick and enabled come straight from the DialogButton.
            LabelButtonKt.renderLabelButton(null, $composer, modifier, null, style, null, label, onClick, 0, 144, button.enabled);
        }
        // A non-null scope means this call can be recomposed on its own. The stored block re-runs
        // it with the original defaultStyle, the resolved modifier, the button and both masks.
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MergedRestartLambda(defaultStyle, modifier, button, $changed, $default, 6);
        }
    }

    /**
     * Slots are done at bits 1–3, cancel at 4–6, terminate at 7–9 and modifier at 10–12. There is
     * no $default mask, so every argument is required, and a null button simply means that button
     * is absent.
     */
    public static final void ButtonRow(Composer $composer, Modifier2 $modifier, DialogButton doneButton, DialogButton cancelButton, DialogButton terminateButton, int $changed) {
        $composer.startRestartGroup(1762933669);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ChangedFlags.changedRef($composer, doneButton) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= ChangedFlags.changedRefAlt($composer, cancelButton);
        }
        if (($changed & 0x180) == 0) {
            $dirty |= ChangedFlags.changedRefPair($composer, terminateButton);
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= ChangedFlags.changedRefQuad($composer, $modifier);
        }
        // 0x493 adds bit 10 for the modifier slot to the same pattern, and 1170 is 0x492.
        if (($dirty & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // With no buttons, only an empty replaceable group is emitted and no row node, so
            // nothing takes space. Its key differs from the other branch's, so the two shapes
            // never reuse each other's slots.
            if (doneButton == null && cancelButton == null && terminateButton == null) {
                $composer.startReplaceableGroup(1532646453);
            } else {
                $composer.startReplaceableGroup(1531783475);
                Modifier2 fillMaxWidth = Dimensions.fillMaxWidth;
                Modifier2 rowModifier = $modifier.then(fillMaxWidth);
                ThemeLocals themeLocals = ThemeLocals.INSTANCE;
                // Children are spaced by the theme's buttonRowSpacing and centered vertically.
                MeasurePolicy measurePolicy = MeasurePolicy.row(Arrangement.spacedBy(themeLocals.dimen($composer, R.attr.buttonRowSpacing)), $composer, VerticalAlignment.CENTER);
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                // The key hash and locals snapshot are captured before startNode. applyNode then
                // sets the measure policy, locals, materialized modifier and hash on the new row
                // node.
                int keyHash = ComposerImpl.compositeKeyHash(composerImpl);
                SlotTable2 localMap = ComposerImpl.currentLocalMap(composerImpl);
                Modifier2 materialized = ModifierComposer.materialize($composer, rowModifier);
                ComposerImpl.startNode($composer, composerImpl);
                ComposeUpdater.applyNode($composer, measurePolicy, localMap, materialized, keyHash);
                // Each optional button opens a group with its own key in both branches, so the
                // slot table keeps its shape when a button appears or disappears. The end call
                // that follows closes whichever group was opened.
                if (doneButton != null) {
                    $composer.startReplaceableGroup(-706246574);
                    // The done button is always primary. $dirty & 0xe forwards done's own state,
                    // since it sits in slot 0 in both functions. 0x30 marks the constant style as
                    // static.
                    Options style = Options.Primary;
                    ActionButton($composer, Dimensions.height(fillMaxWidth, themeLocals.dimen($composer, R.attr.actionButtonHeight)), style, doneButton, $dirty & 0xe | 0x30, 0);
                } else {
                    $composer.startReplaceableGroup(-706088970);
                }
                ComposerImpl.end(composerImpl, false);
                if (cancelButton != null) {
                    $composer.startReplaceableGroup(-706045508);
                    // The feature flag is read on every composition, so this style slot is not
                    // marked static and ActionButton compares it. $dirty >> 3 & 0xe moves cancel's
                    // state from bits 4–6 down to 1–3.
                    Options style = FeatureFlags.isFeatureEnabled() ? Options.Secondary : Options.Borderless;
                    ActionButton($composer, Dimensions.height(fillMaxWidth, themeLocals.dimen($composer, R.attr.actionButtonHeight)), style, cancelButton, $dirty >> 3 & 0xe, 0);
                } else {
                    $composer.startReplaceableGroup(-705805258);
                }
                ComposerImpl.end(composerImpl, false);
                if (terminateButton != null) {
                    $composer.startReplaceableGroup(-705765330);
                    Options style = Options.Borderless;
                    // $dirty >> 6 moves terminate's state from bits 7–9 down to 1–3. The style is
                    // constant, so 0x30 marks it static.
                    ActionButton($composer, Dimensions.height(fillMaxWidth, themeLocals.dimen($composer, R.attr.actionButtonHeight)), style, terminateButton, $dirty >> 6 & 0xe | 0x30, 0);
                } else {
                    $composer.startReplaceableGroup(-705603882);
                }
                // No separate end follows the terminate branch's group. This call therefore has to
                // balance both that group and the row node started by startNode.
                ComposerImpl.endNodes(composerImpl);
            }
            // Closes the outer replaceable group, whichever of its two keys was opened.
            ComposerImpl.endReplaceableGroup($composer);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ButtonRowLambda($modifier, doneButton, cancelButton, terminateButton, $changed);
        }
    }

    /**
     * Slots are title 0, done 1, cancel 2, terminate 3, leftView 4, navIcon 5, transparent 6, an
     * extra slot 7, spinner 8 and rightView 9, each three bits wide starting at bit 1. $default
     * uses one bit per slot in the same order.
     */
    public static final void ActionBar(Composer $composer, AnnotatedText title, DialogButton topBarDoneButton, DialogButton topBarCancelButton, DialogButton topBarTerminateButton, FloatSupplier navIcon, ContentBlock topBarLeftView, ContentBlock topBarRightView, int $changed, int $default, boolean transparent, boolean showSpinner) {
        ContentBlock rightView = topBarRightView;
        int spinnerFlag = showSpinner ? 1 : 0;
        FloatSupplier navigationIcon = navIcon;
        ContentBlock leftView = topBarLeftView;
        DialogButton terminateButton = topBarTerminateButton;
        DialogButton cancelButton = topBarCancelButton;
        DialogButton doneButton = topBarDoneButton;
        $composer.startRestartGroup(-787822622);
        int $dirty;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ChangedFlags.changedRef($composer, title) | $changed;
        } else {
            $dirty = $changed;
        }
        int doneDefault = $default & 2;
        if (doneDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= ChangedFlags.changedRefAlt($composer, topBarDoneButton);
        }
        int cancelDefault = $default & 4;
        if (cancelDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= ChangedFlags.changedRefPair($composer, topBarCancelButton);
        }
        int terminateDefault = $default & 8;
        if (terminateDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= ChangedFlags.changedRefQuad($composer, topBarTerminateButton);
        }
        int leftViewDefault = $default & 0x10;
        if (leftViewDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= ChangedFlags.slotFlags(4, $composer.changedInstance(topBarLeftView));
        }
        int navIconDefault = $default & 0x20;
        // 196608 is 0x30000, the static value for slot 5 (bits 16–18). It is used when navIcon is
        // omitted and is replaced by the comparison result when the caller gave no state.
        int navIconBits = 196608;
        if (navIconDefault == 0) {
            if ((0x30000 & $changed) == 0) {
                navIconBits = ChangedFlags.changedHuge($composer, navIcon);
                $dirty |= navIconBits;
            }
        } else {
            $dirty |= navIconBits;
        }
        int transparentDefault = $default & 0x40;
        // 1572864 (0x180000) is static, 524288 (0x80000) is same and 1048576 (0x100000) is
        // different for slot 6. For example, flipping transparent from false to true sets
        // 0x100000, which leaves bit 19 clear and stops the skip.
        int transparentBits = 1572864;
        if (transparentDefault == 0) {
            if ((0x180000 & $changed) == 0) {
                boolean transparentChanged = $composer.changed(transparent);
                transparentBits = 524288;
                if (transparentChanged) {
                    transparentBits = 1048576;
                }
                $dirty |= transparentBits;
            }
        } else {
            $dirty |= transparentBits;
        }
        // Slot 7 (bits 22–24) has no argument of its own. It gets 0xc00000 when bit 7 of $default
        // is set, and otherwise the result of comparing null under the caller's bit 24.
        int maskedBits = 12582912;
        if (($default & 0x80) == 0) {
            if ((0xc00000 & $changed) == 0) {
                maskedBits = ChangedFlags.slotFlags(7, BoolOps.changedMasked($composer, null, 0x1000000 & $changed));
                $dirty |= maskedBits;
            }
        } else {
            $dirty |= maskedBits;
        }
        int spinnerDefault = $default & 0x100;
        // 100663296 is 0x6000000, the static value for slot 8.
        int spinnerBits = 100663296;
        if (spinnerDefault == 0) {
            if ((0x6000000 & $changed) == 0) {
                spinnerBits = CommonHelpers.changedFlag($composer, showSpinner);
                $dirty |= spinnerBits;
            }
        } else {
            $dirty |= spinnerBits;
        }
        int rightViewDefault = $default & 0x200;
        // 805306368 is 0x30000000, the static value for slot 9.
        int rightViewBits = 805306368;
        if (rightViewDefault == 0) {
            if ((0x30000000 & $changed) == 0) {
                rightViewBits = ChangedFlags.slotFlags(9, $composer.changedInstance(topBarRightView));
                $dirty |= rightViewBits;
            }
        } else {
            $dirty |= rightViewBits;
        }
        // 0x12492493 selects the force bit and the low state bit of all ten slots, and 306783378
        // is 0x12492492. All ten must be same or static to skip.
        if ((0x12492493 & $dirty) == 306783378 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Omitted buttons, views and nav icon become null, transparent becomes false and the
            // spinner is off. The restart lambda later receives these resolved values along with
            // the original $default.
            if (doneDefault != 0) {
                doneButton = null;
            }
            if (cancelDefault != 0) {
                cancelButton = null;
            }
            if (terminateDefault != 0) {
                terminateButton = null;
            }
            if (leftViewDefault != 0) {
                leftView = null;
            }
            if (navIconDefault != 0) {
                navigationIcon = null;
            }
            if (transparentDefault != 0) {
                transparent = false;
            }
            if (spinnerDefault != 0) {
                spinnerFlag = 0;
            }
            if (rightViewDefault != 0) {
                rightView = null;
            }
            ModifierCompanion companion = Modifier2.Companion;
            ThemeLocals themeLocals = ThemeLocals.INSTANCE;
            float barPadding = themeLocals.dimen($composer, R.attr.horizontalPadding);
            // Padding arguments go start, top, end, bottom, as the Insets use below. So the
            // horizontalPadding dimension pads only the top and bottom of the outer row.
            Modifier2 barModifier = Paddings.padding(companion, 0.0F, barPadding, 0.0F, barPadding);
            VerticalAlignment top = VerticalAlignment.TOP;
            MeasurePolicy barPolicy = MeasurePolicy.row(Arrangement.spacedBy(themeLocals.dimen($composer, R.attr.toolbarItemSpacing)), $composer, top);
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            // The long composite key is folded to an int by XOR of its halves, as Long.hashCode
            // does. For example, 0x0000000100000002 becomes 3.
            long compoundKeyHash = composerImpl.compoundKeyHash;
            SlotTable2 localMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 barMaterialized = ModifierComposer.materialize($composer, barModifier);
            ComposeNodeFactory constructor = NodeConstants.CONSTRUCTOR;
            // The outer row node is created and configured first. The setter objects returned
            // while applying its locals and modifier are reused as keys for every nested node
            // below, so this setup must come before them.
            ComposerImpl.startNodeWith($composer, composerImpl, constructor);
            Object setMeasurePolicy = NodeConstants.SET_MEASURE_POLICY;
            ComposeUpdater.update($composer, barPolicy, setMeasurePolicy);
            Object setLocalMap = NodeConstants.SET_LOCALS;
            Object setKeyHash = ComposeUpdater.hashedSlot($composer, localMap, setLocalMap, (int) (compoundKeyHash ^ compoundKeyHash >>> 32));
            Function1 nodeCheck = NodeConstants.UPDATE_KEY_HASH;
            Object setModifier = ComposeUpdater.updateModifier($composer, barMaterialized, nodeCheck);
            float horizontalPadding = themeLocals.dimen($composer, R.attr.horizontalPadding);
            // The padding is horizontal only. The same instance pads the leading row and the
            // button row and is handed to both custom views.
            Insets contentPadding = new Insets(horizontalPadding, 0.0F, horizontalPadding, 0.0F);
            boolean spinnerVisible = BoolOps.toBoolean(spinnerFlag);
            Modifier2 wrapped = Dimensions.wrapSize;
            Modifier2 fillMaxWidth = Dimensions.fillMaxWidth;
            Modifier2 leadingModifier = wrapped.then(fillMaxWidth);
            Modifier2 paddedModifier = Paddings.padding(leadingModifier, contentPadding.start, contentPadding.top, contentPadding.end, contentPadding.bottom);
            MeasurePolicy leadingPolicy = MeasurePolicy.row(Arrangement.spacedBy(themeLocals.dimen($composer, R.attr.toolbarItemSpacing)), $composer, top);
            int leadingKeyHash = ComposerImpl.currentCompositeKeyHash(composerImpl);
            SlotTable2 leadingLocalMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 leadingMaterialized = ModifierComposer.materialize($composer, paddedModifier);
            // Node nesting is bar row, then leading row, then title column holding BackNavigation.
            // The two end(true) calls after it close the column and then the leading row.
            ComposerImpl.startNodeWith($composer, composerImpl, constructor);
            ComposeUpdater.update($composer, leadingPolicy, setMeasurePolicy);
            ComposeUpdater.update($composer, leadingLocalMap, setLocalMap);
            ComposeUpdater.setHashed($composer, nodeCheck, setKeyHash, leadingKeyHash);
            ComposeUpdater.update($composer, leadingMaterialized, setModifier);
            // This empty group at the head of the leading row's children is opened and closed at
            // once.
            $composer.startReplaceableGroup(1927125047);
            ComposerImpl.end(composerImpl, false);
            float titleSpacing = themeLocals.dimen($composer, R.attr.toolbarItemSpacing);
            VerticalAlignment centerVertically = VerticalAlignment.CENTER;
            AlignmentFunction alignment = new AlignmentFunction(centerVertically, 1);
            // The title column fills the width, aligns children to the start, and places them with
            // toolbarItemSpacing between them, centered vertically.
            MeasurePolicy titlePolicy = MeasurePolicy.column(new SpacedArrangement(alignment, titleSpacing), $composer, HorizontalAlignment.START);
            int titleKeyHash = ComposerImpl.currentCompositeKeyHash(composerImpl);
            SlotTable2 titleLocalMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 titleMaterialized = ModifierComposer.materialize($composer, fillMaxWidth);
            ComposerImpl.startNodeWith($composer, composerImpl, constructor);
            ComposeUpdater.update($composer, titlePolicy, setMeasurePolicy);
            ComposeUpdater.update($composer, titleLocalMap, setLocalMap);
            ComposeUpdater.setHashed($composer, nodeCheck, setKeyHash, titleKeyHash);
            ComposeUpdater.update($composer, titleMaterialized, setModifier);
            TitleRenderer titleRenderer = TitleRenderer.INSTANCE;
            // $dirty >> 12 & 0x70 moves navIcon from bits 16–18 to 4–6, which is slot 1 in
            // BackNavigation. 0x180 marks the remembered title lambda as static. The spinner slot
            // is left as 0, so BackNavigation compares it itself.
            BackNavigation($composer, navigationIcon, RememberRowKey.remember($composer, new MergedLambda(titleRenderer, 26, title), 1528410894), $dirty >> 12 & 0x70 | 0x180, spinnerVisible);
            ComposerImpl.end(composerImpl, true);
            ComposerImpl.end(composerImpl, true);
            // The right view gets its own wrap-sized, start-arranged, top-aligned row. When
            // transparent, the current insets modifier is added, and both branches open a group
            // with a distinct key.
            if (rightView != null) {
                $composer.startReplaceableGroup(-1580100149);
                Modifier2 rightViewBase;
                if (transparent) {
                    $composer.startReplaceableGroup(-466610831);
                    rightViewBase = InsetsModifiers.apply(InsetsModifiers.current($composer), companion);
                    ComposerImpl.end(composerImpl, false);
                } else {
                    $composer.startReplaceableGroup(-466608870);
                    ComposerImpl.end(composerImpl, false);
                    rightViewBase = companion;
                }
                Modifier2 rightViewModifier = Dimensions.wrapSize.then(rightViewBase);
                MeasurePolicy rightViewPolicy = MeasurePolicy.row(Arrangement.Start, $composer, top);
                int rightViewKeyHash = ComposerImpl.currentCompositeKeyHash(composerImpl);
                SlotTable2 rightViewLocalMap = ComposerImpl.currentLocalMap(composerImpl);
                Modifier2 rightViewMaterialized = ModifierComposer.materialize($composer, rightViewModifier);
                ComposerImpl.startNodeWith($composer, composerImpl, constructor);
                ComposeUpdater.update($composer, rightViewPolicy, setMeasurePolicy);
                ComposeUpdater.update($composer, rightViewLocalMap, setLocalMap);
                ComposeUpdater.setHashed($composer, nodeCheck, setKeyHash, rightViewKeyHash);
                ComposeUpdater.update($composer, rightViewMaterialized, setModifier);
                // >> 21 & 0x380 moves rightView's state from bits 28–30 to 7–9 (its slot 2). 6
                // marks the RowScopeInstance receiver as static, and contentPadding carries no
                // state bits.
                rightView.render(RowScopeInstance.INSTANCE, contentPadding, $composer, $dirty >> 21 & 0x380 | 6);
                ComposerImpl.end(composerImpl, true);
            } else {
                $composer.startReplaceableGroup(-1579812810);
            }
            // Closes the right-view group, whichever key was opened.
            ComposerImpl.end(composerImpl, false);
            Modifier2 buttonRowModifier = Paddings.padding(Modifier2.Companion, contentPadding.start, contentPadding.top, contentPadding.end, contentPadding.bottom);
            int buttonFlags = $dirty >> 3;
            // Shifting by 3 maps done 4–6→1–3, cancel 7–9→4–6 and terminate 10–12→7–9, which
            // matches ButtonRow's slots 0–2. Its modifier slot stays 0, so the freshly built
            // padding modifier is compared.
            ButtonRow($composer, buttonRowModifier, doneButton, cancelButton, terminateButton, buttonFlags & 0xe | buttonFlags & 0x70 | buttonFlags & 0x380);
            if (leftView != null) {
                $composer.startReplaceableGroup(-1579639365);
                // >> 6 & 0x380 moves leftView's state from bits 13–15 to 7–9 (its slot 2).
                leftView.render(RowScopeInstance.INSTANCE, contentPadding, $composer, $dirty >> 6 & 0x380 | 6);
            } else {
                $composer.startReplaceableGroup(-1579582666);
            }
            ComposerImpl.end(composerImpl, false);
            // Closes the outer row node opened at the start.
            ComposerImpl.end(composerImpl, true);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ResponsiveSheet builds the same lambda type with 1 in this position and lightMode in
            // place of transparent.
            endRestartGroup.block = new ToolbarRestartLambda(title, doneButton, cancelButton, terminateButton, navigationIcon, leftView, rightView, $changed, $default, 0, transparent, spinnerFlag != 0);
        }
    }

    /**
     * Slots are title 0, done 1, cancel 2, terminate 3, an argument-less slot 4, leftView 5,
     * navIcon 6, lightMode 7, spinner 8 and rightView 9. This order differs from ActionBar's, so
     * masks cannot be copied between the two.
     */
    public static final void ResponsiveSheet(Composer $composer, AnnotatedText title, DialogButton topBarDoneButton, DialogButton topBarCancelButton, DialogButton topBarTerminateButton, FloatSupplier navIcon, ContentBlock topBarLeftView, ContentBlock topBarRightView, int $changed, int $default, boolean lightMode, boolean showSpinner) {
        ContentBlock rightView = topBarRightView;
        FloatSupplier navigationIcon = navIcon;
        ContentBlock leftView = topBarLeftView;
        DialogButton terminateButton = topBarTerminateButton;
        DialogButton cancelButton = topBarCancelButton;
        DialogButton doneButton = topBarDoneButton;
        // The title is checked before the restart group opens, even when bit 0 of $default is set.
        NullChecks.checkNotNull(title, 0);
        $composer.startRestartGroup(725518124);
        int $dirty;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ChangedFlags.changedRef($composer, title) | $changed;
        } else {
            $dirty = $changed;
        }
        int doneDefault = $default & 2;
        if (doneDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= ChangedFlags.changedRefAlt($composer, topBarDoneButton);
        }
        int cancelDefault = $default & 4;
        if (cancelDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= ChangedFlags.changedRefPair($composer, topBarCancelButton);
        }
        int terminateDefault = $default & 8;
        if (terminateDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= ChangedFlags.changedRefQuad($composer, topBarTerminateButton);
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= ChangedFlags.slotFlags(4, BoolOps.changedMasked($composer, null, 0x8000 & $changed));
        }
        int leftViewDefault = $default & 0x20;
        if (leftViewDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= ChangedFlags.changedHuge($composer, topBarLeftView);
        }
        int navIconDefault = $default & 0x40;
        if (navIconDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= ChangedFlags.slotFlags(6, $composer.changed(navIcon));
        }
        int lightModeDefault = $default & 0x80;
        if (lightModeDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= ChangedFlags.slotFlags(7, $composer.changed(lightMode));
        }
        int spinnerDefault = $default & 0x100;
        if (spinnerDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= CommonHelpers.changedFlag($composer, showSpinner);
        }
        int rightViewDefault = $default & 0x200;
        if (rightViewDefault != 0) {
            $dirty |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty |= ChangedFlags.slotFlags(9, $composer.changedInstance(topBarRightView));
        }
        if (($dirty & 0x12492493) == 306783378 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (doneDefault != 0) {
                doneButton = null;
            }
            if (cancelDefault != 0) {
                cancelButton = null;
            }
            if (terminateDefault != 0) {
                terminateButton = null;
            }
            if (leftViewDefault != 0) {
                leftView = null;
            }
            if (navIconDefault != 0) {
                navigationIcon = null;
            }
            if (lightModeDefault != 0) {
                // lightMode defaults to true, while ActionBar's transparent defaults to false.
                lightMode = true;
            }
            if (spinnerDefault != 0) {
                showSpinner = false;
            }
            if (rightViewDefault != 0) {
                rightView = null;
            }
            // Reading LocalConfiguration ties this composition to configuration changes, so a new
            // screen height is picked up.
            Configuration configuration = (Configuration) ComposerImpl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration, $composer);
            ThemeLocals themeLocals = ThemeLocals.INSTANCE;
            float cornerRadius = themeLocals.dimen($composer, R.attr.sheetCornerRadius);
            // Only a fixed set of corner radii has a matching sheet shape
            CornerShape shape;
            // Radii are matched exactly with Float.compare. 12.0 gives size12, but 14.0 or 12.01
            // falls through to the error.
            if (BoolOps.isZero(Float.compare(cornerRadius, 8.0F))) {
                shape = DialogDimens.size8;
            } else if (BoolOps.isZero(Float.compare(cornerRadius, 12.0F))) {
                shape = DialogDimens.size12;
            } else if (BoolOps.isZero(Float.compare(cornerRadius, 16.0F))) {
                shape = DialogDimens.size16;
            } else if (BoolOps.isZero(Float.compare(cornerRadius, 20.0F))) {
                shape = DialogDimens.size20;
            } else if (BoolOps.isZero(Float.compare(cornerRadius, 24.0F))) {
                shape = DialogDimens.size24;
            } else if (BoolOps.isZero(Float.compare(cornerRadius, 36.0F))) {
                shape = DialogDimens.size36;
            } else {
                // 1000 is the last accepted radius. Any other value throws the exception built
                // from the message and the dp value.
                if (!BoolOps.isZero(Float.compare(cornerRadius, 1000.0F))) {
                    StringBuilder builder = ValueHelpers.newStringBuilder();
                    builder.append("Unsupported corner radius: ");
                    Dp.appendDp(builder, cornerRadius);
                    throw BoolOps.illegalState(builder);
                }
                shape = DialogDimens.size1000;
            }
            // The width is fixed to sheetWidth, and the height runs from 0 up to the screen height
            // minus the margin above and below. For example, 800 dp with a 24 dp margin gives at
            // most 752.
            Modifier2 sheetModifier = Dimensions.heightIn(Dimensions.width(Modifier2.Companion, themeLocals.dimen($composer, R.attr.sheetWidth)), 0.0F,
                    configuration.screenHeightDp - themeLocals.dimen($composer, R.attr.sheetVerticalMargin) * 2.0F);
            Unit unit = Unit.INSTANCE;
            // EmptyMarker.EMPTY marks the first composition. After that, the same handler instance is
            // reused, so the pointer input element gets an identical handler and Unit key each
            // time.
            Object rememberedHandler = $composer.rememberedValue();
            if (rememberedHandler == EmptyMarker.EMPTY) {
                rememberedHandler = NoOpPointerHandler.INSTANCE;
                $composer.updateRememberedValue(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            PointerFilter pointerFilter = PointerDefaults.instance;
            // The content lambda captures every resolved argument and is remembered under its own
            // key, so the sheet content keeps its identity across recompositions. 384 is 0x180.
            ShowDialogs.showDialog(shape, $composer, sheetModifier.then(new PointerInputElement(handler, unit, null)),
                    RememberRowKey.remember($composer, new SheetContentLambda(title, doneButton, cancelButton, terminateButton, navigationIcon, leftView, rightView, lightMode, showSpinner), -366223439), 384, 0);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToolbarRestartLambda(title, doneButton, cancelButton, terminateButton, navigationIcon, leftView, rightView, $changed, $default, 1, lightMode, showSpinner);
        }
    }

    /**
     * Slots are showSpinner at bits 1–3, navIcon at 4–6 and title at 7–9. The function emits a
     * leading slot, the title content and a trailing slot, in that order, into the caller's
     * layout.
     */
    public static final void BackNavigation(Composer $composer, FloatSupplier navIcon, BinaryAction title, int $changed, boolean showSpinner) {
        $composer.startRestartGroup(-50819571);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ChangedFlags.slotFlags(0, $composer.changed(showSpinner)) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= ChangedFlags.changedWide($composer, navIcon);
        }
        if (($changed & 0x180) == 0) {
            $dirty |= ChangedFlags.changedPair($composer, title);
        }
        if (($dirty & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            float navWidth;
            ComposerImpl composerImpl;
            // The width reads sit inside groups with separate keys for present and absent, so the
            // slot table shape follows navIcon and showSpinner.
            if (navIcon != null) {
                $composer.startReplaceableGroup(-389697977);
                navWidth = TouchTargets.current($composer).size;
                composerImpl = (ComposerImpl) $composer;
                ComposerImpl.end(composerImpl, false);
            } else {
                $composer.startReplaceableGroup(-389697533);
                composerImpl = (ComposerImpl) $composer;
                ComposerImpl.end(composerImpl, false);
                navWidth = 0.0F;
            }
            Dp navDp = new Dp(navWidth);
            float spinnerWidth;
            if (showSpinner) {
                $composer.startReplaceableGroup(-389695735);
                IconSize spinnerSize = SmallIconSize.INSTANCE;
                $composer.startReplaceableGroup(-873904098);
                spinnerWidth = ThemeLocals.INSTANCE.dimen($composer, spinnerSize.layoutResId);
                ComposerImpl.end(composerImpl, false);
                ComposerImpl.end(composerImpl, false);
            } else {
                $composer.startReplaceableGroup(-389695229);
                ComposerImpl.end(composerImpl, false);
                spinnerWidth = 0.0F;
            }
            Dp spinnerDp = new Dp(spinnerWidth);
            // Both side slots share the wider of the two widths so the title stays centered
            float maxWidth = (navDp.compareTo(spinnerDp) < 0 ? spinnerDp : navDp).value;
            // Leading slot: a back-arrow button aligned center-start when navIcon is set, an empty
            // spacer when only the spinner shows, and nothing otherwise.
            if (navIcon != null) {
                $composer.startReplaceableGroup(804403917);
                Modifier2 slotModifier = Dimensions.width(Modifier2.Companion, maxWidth);
                MeasurePolicy slotPolicy = MeasurePolicy.box($composer, Alignment.Companion.getCenterStart());
                int keyHash = ComposerImpl.compositeKeyHash(composerImpl);
                SlotTable2 localMap = ComposerImpl.currentLocalMap(composerImpl);
                Modifier2 materialized = ModifierComposer.materialize($composer, slotModifier);
                ComposerImpl.startNode($composer, composerImpl);
                ComposeUpdater.applyNode($composer, slotPolicy, localMap, materialized, keyHash);
                IconPainter icon = IconPainter.fromResource(R.drawable.oc_icon_arrow_left_filled_24);
                // $dirty & 0x70 forwards navIcon's state, and 0x180 adds static bits at bits 7–8
                // of the button's mask.
                IconButtonKt.renderIconButton(null, $composer, null, null, Options.Borderless, icon, null, navIcon, null, $dirty & 0x70 | 0x180, 504, false);
                ComposerImpl.end(composerImpl, true);
            } else if (showSpinner) {
                $composer.startReplaceableGroup(804693767);
                ElementNode.emit($composer, null, Dimensions.width(Modifier2.Companion, maxWidth));
            } else {
                $composer.startReplaceableGroup(804749505);
            }
            ComposerImpl.end(composerImpl, false);
            // The title's state is moved from bits 7–9 down to 1–3, its slot 0.
            title.invoke($composer, $dirty >> 6 & 0xe);
            // Trailing slot, mirroring the leading one: an indeterminate spinner aligned
            // center-end, a spacer when only navIcon is set, and nothing otherwise.
            if (showSpinner) {
                $composer.startReplaceableGroup(804794176);
                Modifier2 slotModifier = Dimensions.width(Modifier2.Companion, maxWidth);
                MeasurePolicy slotPolicy = MeasurePolicy.box($composer, Alignment.Companion.getCenterEnd());
                int keyHash = ComposerImpl.compositeKeyHash(composerImpl);
                SlotTable2 localMap = ComposerImpl.currentLocalMap(composerImpl);
                Modifier2 materialized = ModifierComposer.materialize($composer, slotModifier);
                ComposerImpl.startNode($composer, composerImpl);
                ComposeUpdater.applyNode($composer, slotPolicy, localMap, materialized, keyHash);
                CircularProgress.drawIndeterminate($composer, null, SmallIconSize.INSTANCE, null, 0, 3);
                ComposerImpl.end(composerImpl, true);
            } else if (navIcon != null) {
                $composer.startReplaceableGroup(805018151);
                ElementNode.emit($composer, null, Dimensions.width(Modifier2.Companion, maxWidth));
            } else {
                $composer.startReplaceableGroup(805073889);
            }
            ComposerImpl.end(composerImpl, false);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-runs this function with the same navIcon, title lambda,
            // showSpinner and caller mask.
            endRestartGroup.block = new TopBarLambda(navIcon, title, $changed, showSpinner);
        }
    }
}
