/*
 * Composable functions that draw a popup host. renderPopups emits a box and calls renderPopup for
 * each PopupData in the host state's list. renderPopup passes the popup's visibility and motion
 * flows to SurfaceRenderer.render, with a PopupLayerLambda as content. drawScrim fills a rectangle
 * with a color. Each function builds a flags int from the caller's bits, its defaults mask and
 * composer.changed, skips its body when those bits match and the composer is skipping, and stores
 * a restart lambda that repeats the call.
 */
package app.assistant;

public abstract class PopupRenderer {
    public static final void drawScrim(Composer composer, Modifier2 modifier2, int n, int n2, long l) {
        Modifier2 modifier3 = modifier2;
        composer.startRestartGroup(864204598);
        int n3;
        // Defaults bit 0x1 sets 0x6 so the color is not compared. Otherwise changed(l) is asked
        // only when the caller left bits 0x6 clear.
        if ((n2 & 1) != 0) {
            n3 = n | 6;
        } else if ((n & 6) == 0) {
            n3 = MiscUtils.changedBit0(composer.changed(l) ? 1 : 0) | n;
        } else {
            n3 = n;
        }
        // Defaults bit 0x2 swaps the modifier for Modifier2.Companion, and the restart block keeps
        // that Companion value.
        int n4 = n2 & 2;
        if (n4 != 0) {
            n3 |= 0x30;
        } else if ((n & 0x30) == 0) {
            n3 |= ChangedFlags.changedFlags1(composer, modifier2);
        }
        // Example: flags 0x12 mask to 18, so a skipping composer skips drawing the box.
        if ((n3 & 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            if (n4 != 0) {
                modifier3 = Modifier2.Companion;
            }
            CompositionContextHolder.drawBox(composer, PopupScrim.applyScrim(modifier3, RectangleShapes.Rectangle, l), 0);
        }
        // A null scope gets no restart block; otherwise the block redraws with the same modifier,
        // flags and color.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScrimRenderLambda(modifier3, n, n2, l);
        }
    }

    /**
     * The n parameter carries caller change bits: 0x6 for color, 0x30 for modifier and 0x380 for
     * state. The n2 defaults mask uses 1 for color, 2 for modifier and 4 for state, and a
     * defaulted state is read from scaffoldStateLocal.
     */
    public static final void renderPopups(Composer composer, Modifier2 modifier2, PopupHostState hostState, int n, int n2, long l) {
        PopupHostState hostState2 = hostState;
        Modifier2 modifier3 = modifier2;
        composer.startRestartGroup(-951391745);
        int n3;
        if ((n2 & 1) != 0) {
            n3 = n | 6;
        } else if ((n & 6) == 0) {
            n3 = MiscUtils.changedBit0(composer.changed(l) ? 1 : 0) | n;
        } else {
            n3 = n;
        }
        int n4 = n2 & 2;
        if (n4 != 0) {
            n3 |= 0x30;
        } else if ((n & 0x30) == 0) {
            n3 |= ChangedFlags.changedFlags1(composer, modifier2);
        }
        // The state slot gets 256 when changed(hostState) is true, and 128 when it is unchanged or
        // when the state is defaulted.
        if ((n & 0x180) == 0) {
            int n5;
            if ((n2 & 4) == 0) {
                boolean stateChanged = composer.changed(hostState);
                n5 = 256;
                if (!stateChanged) {
                    n5 = 128;
                }
            } else {
                n5 = 128;
            }
            n3 |= n5;
        }
        // 146 is 0x92, so the call skips only when bits 0x80, 0x10 and 0x2 are set, 0x1 is clear,
        // and the composer is skipping.
        if ((n3 & 0x93) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0x1 of n is set and the defaults are still valid, the earlier modifier and
            // state are kept; the state bits are still cleared if the state was defaulted.
            if ((n & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((n2 & 4) != 0) {
                    n3 &= ~0x380;
                }
            } else {
                if (n4 != 0) {
                    modifier3 = Modifier2.Companion;
                }
                if ((n2 & 4) != 0) {
                    // A defaulted host state comes from the ScaffoldState provided through
                    // scaffoldStateLocal, and its slot bits are cleared.
                    hostState2 = ((ScaffoldState) ComposerImpl.consumeLocal(ScaffoldRenderer.scaffoldStateLocal, composer)).hostState;
                    n3 &= ~0x380;
                }
            }
            composer.endDefaults();
            MeasurePolicy measurePolicy = CompositionContextHolder.boxMeasurePolicy(AlignmentSpecs.TopStart, false);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int keyHash = ComposerImpl.compositeKeyHash(composerImpl);
            SlotTable2 localMap = ComposerImpl.localMap(composerImpl);
            Modifier2 materialized = ModifierComposer.materialize(composer, modifier3);
            ComposerImpl.startNode(composer, composerImpl);
            ComposeNodeUtils.initNode(composer, measurePolicy, localMap, materialized, keyHash);
            composer.startReplaceableGroup(761313861);
            // one movable group per popup, keyed by its tag
            for (PopupData popupData : (Iterable<PopupData>) hostState2.popups) {
                ComposerImpl.startMovableGroup(composerImpl, popupData.tag, null, 1038002241, 0);
                boolean stateChanged;
                // Example: state bits 0x100 give true without asking the composer, 0x080 gives
                // false, and 0 falls through to changed(hostState2).
                if ((n3 & 0x380 ^ 0x180) <= 256 || !composer.changed(hostState2)) {
                    stateChanged = false;
                    if ((n3 & 0x180) == 256) {
                        stateChanged = true;
                    }
                } else {
                    stateChanged = true;
                }
                // The dismiss callback is rebuilt through PopupRemover.remember when the popup
                // data or host state changed, or on first use; otherwise the remembered one is
                // reused.
                boolean dataChanged = ValueHelpers.changedOr(composer, popupData, stateChanged);
                Object onDismissed = composer.rememberedValue();
                if (dataChanged || onDismissed == EmptyMarker.EMPTY) {
                    onDismissed = PopupRemover.remember(composer, hostState2, popupData, 41);
                }
                // Only n3 & 0xe reaches renderPopup, so renderPopup compares the callback, the
                // popup data and the show flag itself. The show flag is read from the host mode on
                // every pass.
                renderPopup(composer, popupData, (FloatSupplier) onDismissed, n3 & 0xe, l, ((PopupHostMode) hostState2.hostMode.getValue()).getShouldShowPopups());
                ComposerImpl.end(composerImpl, false);
            }
            ComposerImpl.endNode(composerImpl);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PopupHostRenderLambda(modifier3, hostState2, n, n2, l);
        }
    }

    /**
     * The n parameter carries caller change bits: 0x6 for color, 0x30 for the callback, 0x180 for
     * popup data and 0xC00 for the show flag.
     */
    public static final void renderPopup(Composer composer, PopupData popupData, FloatSupplier onDismissed, int n, long l, boolean bl) {
        composer.startRestartGroup(1604725845);
        int n2;
        if ((n & 6) == 0) {
            n2 = MiscUtils.changedBit0(composer.changed(l) ? 1 : 0) | n;
        } else {
            n2 = n;
        }
        if ((n & 0x30) == 0) {
            n2 |= ChangedFlags.instanceFlags1(composer, onDismissed);
        }
        if ((n & 0x180) == 0) {
            n2 |= ChangedFlags.changedFlags2(composer, popupData);
        }
        if ((n & 0xC00) == 0) {
            n2 |= MiscUtils.changedBit3(composer.changed(bl) ? 1 : 0);
        }
        // 1170 is 0x492, so the call skips only when bits 0x2, 0x10, 0x80 and 0x400 are set, 0x1
        // is clear, and the composer is skipping.
        if ((n2 & 0x493) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            String tag = popupData.tag;
            // Popup-data bits equal to 256 count as changed, and that rebuilds the remembered
            // object that applyLabel attaches under the popup's tag.
            boolean dataChanged = StringUtil.equalsInt(n2 & 0x380, 256);
            Object effect = composer.rememberedValue();
            if (dataChanged || effect == EmptyMarker.EMPTY) {
                effect = AssistantStateSuspendLambda.newInstance(popupData, null, 24);
                composer.updateRememberedValue(effect);
            }
            CommonHelpers.applyLabel(composer, effect, tag);
            Object alignment = popupData.popupAlignment;
            boolean visible = MiscUtils.toBoolean(popupData.visibleState.getValue());
            // The motion flows come from the popup's motionSpec, which must be a MotionSpec or the
            // cast throws ClassCastException.
            MotionSpec motionSpec = (MotionSpec) popupData.motionSpec;
            // The PopupLayerLambda built here captures this call's alignment, data, callback,
            // color and show flag, and is remembered under a fixed key.
            SurfaceRenderer.render(motionSpec.offsetFlow, motionSpec.scaleFlow, composer, null, null,
                    RememberRowKey.rememberLambda(composer, new PopupLayerLambda(alignment, popupData, onDismissed, l, bl), -1762639235),
                    196608, 18, visible);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PopupOverlayLambda(popupData, onDismissed, n, l, bl);
        }
    }
}
