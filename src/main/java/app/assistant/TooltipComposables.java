/*
 * Draws tooltips. TooltipPopup resolves its defaults and keeps a remembered VisibleState whose
 * value follows the visible flag. While that state's current or target reads true, it renders a
 * TooltipPopupLambda that builds the popup. TooltipText lays out the tooltip body: an outer node
 * with a row policy wraps an inner node with a column policy, which holds the primary text and,
 * when not blank, the secondary text. Both functions open a restart group first and end it on
 * every path before storing a block on the returned scope.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import com.lorletix.assistant.R;

public abstract class TooltipComposables {
    public static final void TooltipPopup(Composer composer, Modifier2 modifier, AnchorTracker anchorTracker,
            PopupAlignment alignment, String primaryText, String secondaryText, ComposeNodeFactory onClickOutside,
            int changed, int defaults, boolean hasScrim, boolean visible) {
        String secondary = secondaryText;
        Modifier2 mod = modifier;
        int sameArgs = Preconditions2.areEqual(primaryText, anchorTracker) ? 1 : 0;
        // alignment is the only argument checked for null here.
        Preconditions2.checkNotNull(alignment, 2);
        composer.startRestartGroup(-1612650384);
        int dirty;
        // Slots in dirty are 0 primaryText, 1 anchorTracker, 2 alignment, 3 modifier, 4
        // secondaryText, 5 compared against null, 6 onClickOutside, 7 hasScrim and 8 visible. A
        // defaults bit sets both checked bits, zero caller bits make the composer compare, and
        // otherwise the caller's bits stay.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = ChangedBits.changedAt0(composer, primaryText) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ChangedBits.changedAt1(composer, anchorTracker);
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= ChangedBits.changedAt2(composer, alignment);
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= ChangedBits.changedAt3(composer, modifier);
        }
        int secondaryDefault = defaults & 0x10;
        if (secondaryDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= ChangedBits.changedAt4(composer, secondaryText);
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= MiscUtils.changedInstanceAt5(composer, null);
        }
        int clickDefault = defaults & 0x40;
        // Holds the caller's handler so it reaches the restart block on the skip path and on the
        // draw path when not defaulted.
        ComposeNodeFactory clickHandler = onClickOutside;
        if (clickDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= ComposeArgs.changedInstanceAt6(composer, onClickOutside);
        }
        int scrimDefault = defaults & 0x80;
        if (scrimDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= ComposeArgs.flagAt7(composer.changed(hasScrim) ? 1 : 0);
        }
        int visibleDefault = defaults & 0x100;
        if (visibleDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= ChangedFlags.changedBooleanAt8(composer, visible);
        }
        ComposeNodeFactory resolvedClick;
        RecomposeScopeImpl scope;
        TooltipPopupUpdate update;
        // 0x2492493 masks bit 0 and bit 3i+1 of slots 0 to 8. Skipping needs all nine slot bits
        // set and bit 0 clear, which is 38347922 (0x2492492).
        if ((0x2492493 & dirty) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            // On the skip path the handler, mod and secondary all stay as the caller gave them.
            resolvedClick = clickHandler;
        } else {
            if (modifierDefault != 0) {
                mod = Modifier2.Companion;
            }
            // Starts at null, so a defaulted handler stays null; a caller's handler replaces it
            // just below.
            resolvedClick = null;
            if (secondaryDefault != 0) {
                secondary = null;
            }
            if (clickDefault == 0) {
                resolvedClick = clickHandler;
            }
            if (scrimDefault != 0) {
                hasScrim = false;
            }
            if (visibleDefault != 0) {
                // visible is the one flag that defaults to true; hasScrim defaults to false.
                visible = true;
            }
            // The VisibleState is created once, starting at false, and stored; later compositions
            // reuse it and only set its value.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarker.EMPTY) {
                Boolean initial = false;
                remembered = new VisibleState(initial);
                ComposerImpl.updateRememberedValue(composer, remembered);
            }
            VisibleState visibleState = (VisibleState) remembered;
            Boolean target = visible;
            // The value is written on every composition. So after visible flips from true to
            // false, the popup stays rendered while currentState() still reads true.
            visibleState._visible.setValue(target);
            // Nothing is shown while both the current and the target state are false.
            if (!ComposeArgs.isTrue(visibleState.currentState()) && !ComposeArgs.isTrue(visibleState.targetState())) {
                // This early return must end the restart group and store its block itself, because
                // it bypasses the shared ending below.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new TooltipPopupUpdate(mod, anchorTracker, alignment, primaryText, secondary,
                            resolvedClick, changed, defaults, 0, hasScrim, visible);
                    scope.block = update;
                    return;
                }
                return;
            }
            // Renders the popup lambda with DensityKey provided as DensityValues.standard for
            // everything it composes.
            IconRowRenderer.render(composer, DensityKey.INSTANCE.provides(DensityValues.standard),
                    new TooltipPopupLambda(visibleState, mod, anchorTracker, alignment, primaryText, secondary,
                            resolvedClick, hasScrim),
                    456805296);
        }
        // Shared ending for the skip path and the rendered path; a null scope means no block is
        // stored.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        update = new TooltipPopupUpdate(mod, anchorTracker, alignment, primaryText, secondary, resolvedClick, changed,
                defaults, sameArgs, hasScrim, visible);
        scope.block = update;
    }

    /**
     * Slots are 0 primaryText, 1 secondaryText, 2 modifier and 3 compared against null; a
     * defaulted modifier becomes Modifier2.Companion.
     */
    public static final void TooltipText(Composer composer, Modifier2 modifier, String primaryText,
            String secondaryText, int changed, int defaults) {
        Modifier2 mod = modifier;
        composer.startRestartGroup(359670858);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = ChangedBits.changedAt0(composer, primaryText) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= ChangedBits.changedAt1(composer, secondaryText);
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= ChangedBits.changedAt2(composer, modifier);
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= ChangedBits.changedAt3(composer, null);
        }
        // 0x493 masks bits 0, 1, 4, 7 and 10. Skipping needs the four slot bits set and bit 0
        // clear, which is 1170 (0x492).
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                mod = Modifier2.Companion;
            }
            // Outer node policy from RowLayout.rowPolicy: children are spaced by the resolved
            // tooltipTextSpacing dimension and centred vertically.
            LayoutPolicy columnPolicy = RowLayout.rowPolicy(
                    Arrangement.spacedBy(ResourceResolver.INSTANCE.resolveDimen(composer, R.attr.tooltipTextSpacing)), composer,
                    AlignmentSpecs.CenterVertically, 48);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            long keyHash = composerImpl.compositeKeyHash;
            SlotTable2 localMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 materialized = ModifierComposer.composeModifier(composer, mod);
            ComposeNodeFactory constructor = NodeConstants.Constructor;
            ComposerImpl.createNode(composer, composerImpl, constructor);
            BinaryAction setMeasurePolicy = NodeConstants.SetMeasurePolicy;
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            BinaryAction setLocalMap = NodeConstants.SetLocalMap;
            // The 64-bit key hash is folded into an int.
            BinaryAction setKeyHash = ComposeUpdater.hashedSlot(composer, localMap, setLocalMap,
                    (int) (keyHash ^ keyHash >>> 32));
            Function1 setModifier = NodeConstants.SetModifier;
            BinaryAction setModifierBlock = ComposeUpdater.updateModifier(composer, materialized, setModifier);
            composer.startReplaceableGroup(61809459);
            ComposerImpl.end(composerImpl, false);
            HorizontalAlignment horizontalStart = AlignmentSpecs.HorizontalStart;
            ModifierCompanion companion = Modifier2.Companion;
            // Inner node policy from ColumnLayout.columnPolicy: children are arranged from the top
            // and aligned to the horizontal start, with the bare companion modifier.
            LayoutPolicy rowPolicy = ColumnLayout.columnPolicy(Arrangement.Top, composer, horizontalStart, 48);
            int rowKeyHash = ComposerImpl.compositeKeyHashOf(composerImpl);
            SlotTable2 rowLocalMap = ComposerImpl.currentLocalMap(composerImpl);
            Modifier2 rowMaterialized = ModifierComposer.composeModifier(composer, companion);
            ComposerImpl.createNode(composer, composerImpl, constructor);
            ComposeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            ComposeUpdater.set(composer, rowLocalMap, setLocalMap);
            ComposeUpdater.setHashed(composer, setModifier, setKeyHash, rowKeyHash);
            ComposeUpdater.set(composer, rowMaterialized, setModifierBlock);
            // dirty & 0xe passes primaryText's slot 0 bits on to Text.text.
            Text.text(composer, null, RememberStore.createDefaultStyle(composer), null, null, primaryText,
                    null, null, R.attr.textPrimaryColor, 5, 0, 0, dirty & 0xe, 0, 4020, false);
            // Null, empty or whitespace-only text, for example "  ", draws no second line.
            if (secondaryText != null && !StringsKt.isBlank(secondaryText)) {
                composer.startReplaceableGroup(-1423872633);
                ComponentStyle secondaryStyle;
                // Each style branch opens its own keyed group, so the two are told apart by key;
                // the end call just after closes whichever one was opened.
                if (FeatureFlags.isFeatureEnabled()) {
                    composer.startReplaceableGroup(-1847042479);
                    secondaryStyle = RememberStore.createCompactStyle(composer);
                } else {
                    composer.startReplaceableGroup(-1847041743);
                    secondaryStyle = RememberStore.createDefaultStyle(composer);
                }
                ComposerImpl.end(composerImpl, false);
                // dirty >> 3 & 0xe moves secondaryText's slot 1 bits into slot 0 position.
                Text.text(composer, null, secondaryStyle, null, null, secondaryText, null, null,
                        R.attr.textSecondaryColor, 5, 0, 0, dirty >> 3 & 0xe, 0, 4020, false);
            } else {
                // An empty group with its own key keeps this branch's group count equal to the
                // other branch's, so the end below always closes exactly one group.
                composer.startReplaceableGroup(-1423612202);
            }
            ComposerImpl.end(composerImpl, false);
            // These two ends balance the two createNode calls above, inner then outer.
            ComposerImpl.end(composerImpl, true);
            ComposerImpl.end(composerImpl, true);
        }
        // The block is built from the defaulted mod and the caller's masks.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TooltipTextUpdate(mod, primaryText, secondaryText, changed, defaults);
        }
    }
}
