/*
 * Composes a clickable surface: clickableKeyed turns a solid color into a PaintBrush and delegates
 * to clickableInternal. clickableInternal assembles background, shadow, clipping, indication,
 * click, alpha and key modifiers around a top-start box that hosts the content. Both functions
 * follow the same protocol: record per-argument change state in two bit words, skip the body when
 * nothing changed, otherwise resolve omitted arguments and do the work, then register a restart
 * lambda capturing all arguments. The two functions must keep the same field order in those words,
 * because clickableKeyed forwards its words to clickableInternal.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public abstract class ClickableKt {
    /**
     * Each bit of defaults marks one optional argument as omitted, from bit 0 for brush up to bit
     * 15 for content. changed and changed1 carry caller-known change state in 3-bit fields
     * starting at bit 1, one field per argument. dirty covers the ten arguments brush through
     * onLongClick, and dirty1 covers the six from onClickLabel to content.
     */
    public static final void clickableInternal(InteractionSource interactionSource, PopupLayoutSpec popupLayoutSpec, Composer composer, Modifier2 modifier2, PaintBrush brush, Shape shape, Role role, LongPressCallback longPressCallback, CheckboxColors checkboxColors, String onClickLabel, String onLongClickLabel, FloatSupplier onClick, FloatSupplier onLongClick, TernaryFunction content, float backgroundAlpha, float alpha, int changed, int changed1, int defaults, boolean enabled) {
        // brush is checked before the restart group opens; it gets no default value below, so
        // defaults bit 0 only marks its change field.
        NullChecks.checkNotNullAt(brush, 0);
        composer.startRestartGroup(-1477372388);
        int dirty;
        // 6 sets bits 1-2, giving field 0 the value 3 that every omitted argument gets. A field
        // the caller already filled is kept; otherwise the composer is asked whether the argument
        // differs from the last composition.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = StringUtil.changedSlot0(composer, brush) | changed;
        } else {
            dirty = changed;
        }
        // Each later argument repeats the pattern one field higher: the mask is 6 shifted left
        // three bits per field (48, 384, 3072, and so on), and an omitted argument gets that whole
        // mask.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= StringUtil.changedSlot1(composer, modifier2);
        }
        int backgroundAlphaDefault = defaults & 4;
        if (backgroundAlphaDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= ValueHelpers.flagTo256Or128(composer.changed(backgroundAlpha) ? 1 : 0);
        }
        int alphaDefault = defaults & 8;
        if (alphaDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= MiscUtils.pickCapacity(composer.changed(alpha) ? 1 : 0);
        }
        int shapeDefault = defaults & 16;
        if (shapeDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= StringUtil.sizeWithWideW(composer, shape);
        }
        int popupLayoutSpecDefault = defaults & 32;
        if (popupLayoutSpecDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= StringUtil.changedSlot5(composer, popupLayoutSpec);
        }
        int longPressCallbackDefault = defaults & 64;
        if (longPressCallbackDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= StringUtil.changedSlot6(composer, longPressCallback);
        }
        int enabledDefault = defaults & 128;
        if (enabledDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= MiscUtils.pickLimit(composer.changed(enabled) ? 1 : 0);
        }
        int onClickDefault = defaults & 256;
        if (onClickDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= MiscUtils.pickOutCap(composer, onClick);
        }
        int onLongClickDefault = defaults & 512;
        if (onLongClickDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= ChangedFlags.slotFlags(9, composer.changedInstance(onLongClick));
        }
        int onClickLabelDefault = defaults & 1024;
        int dirty1;
        if (onClickLabelDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | StringUtil.changedSlot0(composer, onClickLabel);
        } else {
            dirty1 = changed1;
        }
        int onLongClickLabelDefault = defaults & 2048;
        if (onLongClickLabelDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= StringUtil.changedSlot1(composer, onLongClickLabel);
        }
        int roleDefault = defaults & 4096;
        if (roleDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= StringUtil.changedSlot2(composer, role);
        }
        if ((changed1 & 3072) == 0) {
            // checkboxColors has no omitted-argument shortcut here. When defaults bit 13 is set or
            // the composer reports no change, the field gets 1024 (2 << 9, unchanged); otherwise
            // it gets 2048 (changed). An omitted value is read from a composition local later, so
            // the field is cleared again at that point.
            dirty1 |= (defaults & 8192) != 0 || !composer.changed(checkboxColors) ? 1024 : 2048;
        }
        int interactionSourceDefault = defaults & 16384;
        if (interactionSourceDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            // Here 8192 (2 << 12) records an unchanged interaction source and 16384 a changed one.
            dirty1 |= !composer.changed(interactionSource) ? 8192 : 16384;
        }
        int contentDefault = defaults & 32768;
        if (contentDefault != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= StringUtil.changedSlot5(composer, content);
        }
        // 306783378 (0x12492492) has the lowest bit of each of the ten fields set and bit 0 clear;
        // the mask adds bit 0. The body is skipped only when every field is unchanged or omitted,
        // bit 0 of changed is clear and the composer is skipping. dirty1 gets the same test over
        // six fields with 74898 and 74899. Example: a changed shape (field 4, bits 13-15 = 010)
        // leaves bit 13 clear and forces a full run.
        if ((dirty & 306783379) == 306783378 && (74899 & dirty1) == 74898 && composer.skipping()) {
            // Skipping leaves every argument as passed, and the restart lambda below still
            // captures them.
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // With bit 0 of changed set and the composer's stored defaults still valid, the
            // defaults group is skipped and the arguments keep the values passed in. Only the
            // checkboxColors field is cleared, since its omitted value comes from a composition
            // local.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8192) != 0) {
                    // -7169 is ~0x1C00, which clears bits 10-12, the checkboxColors field of
                    // dirty1.
                    dirty1 &= -7169;
                }
            } else {
                // Each substitution is tied to the defaults bit that marked its argument omitted,
                // so the flag tests above and these blocks must change together.
                if (modifierDefault != 0) {
                    modifier2 = Modifier2.Companion;
                }
                if (backgroundAlphaDefault != 0) {
                    backgroundAlpha = 1.0f;
                }
                if (alphaDefault != 0) {
                    alpha = 1.0f;
                }
                if (shapeDefault != 0) {
                    shape = RectangleShapes.RectangleShape;
                }
                if (popupLayoutSpecDefault != 0) {
                    // A new PaddingSpec(0) is built each time defaults are resolved; it later
                    // becomes the key of KeyedClickElement, whose equality depends on that key
                    // alone.
                    popupLayoutSpec = new PaddingSpec(0);
                }
                if (longPressCallbackDefault != 0) {
                    longPressCallback = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (onClickDefault != 0) {
                    onClick = null;
                }
                if (onLongClickDefault != 0) {
                    onLongClick = null;
                }
                if (onClickLabelDefault != 0) {
                    onClickLabel = null;
                }
                if (onLongClickLabelDefault != 0) {
                    onLongClickLabel = null;
                }
                if (roleDefault != 0) {
                    role = null;
                }
                if ((defaults & 8192) != 0) {
                    checkboxColors = ((CheckboxState) ComposerImpl.consumeLocal(ClickableIndication.LocalIndicationSpecs, composer)).colors;
                    dirty1 &= -7169;
                }
                if (interactionSourceDefault != 0) {
                    // An omitted interaction source is obtained through the composer rather than
                    // built here.
                    interactionSource = (InteractionSource) StringUtil.rememberUpdatedInstance(composer);
                }
                if (contentDefault != 0) {
                    content = EmptyContentHolder.EmptyContent;
                }
            }
            // From here on every argument holds its final value, and the restart lambda below
            // captures these resolved values.
            composer.endDefaults();
            Modifier2 clickableModifier;
            // Click handling exists only when onClick is non-null. onLongClick and both labels
            // travel inside CombinedClickableLambda, so without onClick they add nothing.
            if (onClick != null) {
                ModifierCompanion companion = Modifier2.Companion;
                NullChecks.checkNotNullBoth(companion, interactionSource);
                clickableModifier = ComposedModifiers.composed(companion, ComposedFunctions.NoInspectorInfo, new CombinedClickableLambda(interactionSource, role, onClickLabel, onLongClickLabel, onClick, onLongClick, enabled));
            } else {
                clickableModifier = null;
            }
            Modifier2 shadowModifier;
            // The shadow layer is built only with a non-null longPressCallback; it combines that
            // callback with the surface shape and ShadowStyleDefaults.INSTANCE.
            if (longPressCallback != null) {
                ModifierCompanion companion2 = Modifier2.Companion;
                ShadowStyleDefaults shadowStyleDefaults = ShadowStyleDefaults.INSTANCE;
                NullChecks.checkNotNullBoth(companion2, shape);
                NullChecks.checkNotNullAt(shadowStyleDefaults, 3);
                ShadowStyleLambda2 shadowStyleLambda = new ShadowStyleLambda2(shape, longPressCallback, shadowStyleDefaults);
                shadowModifier = ComposedModifiers.composed(companion2, ComposedFunctions.NoInspectorInfo, shadowStyleLambda);
            } else {
                shadowModifier = null;
            }
            // This replaceable group wraps only the modifier assembly and is closed before the
            // layout node is emitted.
            composer.startReplaceableGroup(-158516324);
            Modifier2 baseModifier;
            // ClickableBase.INSTANCE is added only for clickable surfaces, and always after the
            // caller's modifier.
            if (onClick != null) {
                NullChecks.checkNotNullAt(modifier2, 0);
                baseModifier = modifier2.then(ClickableBase.INSTANCE);
            } else {
                baseModifier = modifier2;
            }
            NullChecks.checkNotNullAt(interactionSource, 1);
            ModifierCompanion companion3 = Modifier2.Companion;
            Modifier2 withCompanion = baseModifier.then(companion3);
            NullChecks.checkNotNullAt(withCompanion, 0);
            // Chain order: caller modifier, optional ClickableBase, optional shadow, then a
            // RippleModifierNode with brush, shape and backgroundAlpha. The graphics layer for the
            // shape follows, then the indication and finally the optional click handling. The
            // shadow and background therefore come before the shape layer, and the indication and
            // clicks after it.
            Modifier2 withShadow = shadowModifier != null ? withCompanion.then(shadowModifier) : withCompanion;
            Function1 inspectorInfo = ComposedFunctions.NoInspectorInfo;
            long rippleColor = Colors.UNSPECIFIED;
            // A null checkboxColors gives a null indication color. The indication is built on the
            // bare Companion and then appended to the chain.
            Modifier2 surfaceModifier = GraphicsLayerModifiers.graphicsLayer(withShadow.then(new RippleModifierNode(brush, shape, inspectorInfo, backgroundAlpha, rippleColor)), shape)
                    .then(IndicationModifiers.indication(checkboxColors != null ? checkboxColors.indicationColor : null, interactionSource, companion3));
            NullChecks.checkNotNullAt(surfaceModifier, 0);
            if (clickableModifier != null) {
                surfaceModifier = surfaceModifier.then(clickableModifier);
            }
            // The alpha layer is added only when alpha differs exactly from the default 1.0f, so
            // opaque content adds no extra element. It uses RectangleShape and an origin packed
            // from (0.5f, 0.5f).
            if (alpha != 1.0f) {
                long origin = PackedOffset.pack(0.5f, 0.5f);
                Shape rectangleShape = RectangleShapes.RectangleShape;
                long shadowColor = Colors.of(0xFF000000);
                surfaceModifier = surfaceModifier.then(new AlphaElement(rectangleShape, alpha, origin, shadowColor, shadowColor));
            }
            Function1 semanticsCallback = ComposedFunctions.NoInspectorInfo;
            // KeyedClickElement is appended after every other surface modifier and compares by
            // popupLayoutSpec alone.
            Modifier2 keyedModifier = surfaceModifier.then(new KeyedClickElement(popupLayoutSpec, semanticsCallback));
            if (!enabled) {
                // a disabled surface still consumes pointer input
                Object remembered = composer.rememberedValue();
                // The handler is stored in the composer on first composition, when rememberedValue
                // returns EmptyMarker.EMPTY, and the stored instance is reused afterwards.
                if (remembered == EmptyMarker.EMPTY) {
                    remembered = ComposedFunctions.INSTANCE;
                    composer.updateRememberedValue(remembered);
                }
                keyedModifier = ModifierFactory.withPointerHandler(keyedModifier, (Function1) remembered, false);
            }
            // Closes the replaceable group opened before modifier assembly.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            ComposerImpl.end(composerImpl, false);
            // The content is laid out in a box aligned to the top start.
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.TopStart, true);
            // The compound key and local map are taken before the modifier is composed, and all
            // three are passed together to updateNode.
            int compoundHashKey = ComposerImpl.getCompoundKeyHash(composerImpl);
            SlotTable2 localMap = ComposerImpl.getLocalMap(composerImpl);
            Modifier2 modifier2ComposeModifier = ModifierComposer.composeModifier(composer, keyedModifier);
            ComposerImpl.updateComposition(composer, composerImpl);
            ComposeNodeUtils.updateNode(composer, measurePolicy, localMap, modifier2ComposeModifier, compoundHashKey);
            // The content gets a change word built from dirty1: its field (bits 16-18) moves to
            // bits 4-6, and bits 1-2 are set. Example: a changed field 0x20000 becomes 0x800, then
            // 0x980, 0x26 after the shift, 0x20 after masking and 0x26 with the 6. An unchanged
            // field 0x10000 ends as 0x16.
            content.combine3(LambdaHolder.INSTANCE, composer, (dirty1 >> 6 & 0x1c00 | 0x180) >> 6 & 0x70 | 6);
            ComposerImpl.end(composerImpl, true);
        }
        // When a restart scope is returned, the lambda captures every argument, including resolved
        // defaults and the original changed, changed1 and defaults words.
        RecomposeScopeImpl observerEntryEndRestartGroup = composer.endRestartGroup();
        if (observerEntryEndRestartGroup != null) {
            observerEntryEndRestartGroup.block = new ClickableButtonLambda(interactionSource, popupLayoutSpec, modifier2, brush, shape, role, longPressCallback, checkboxColors, onClickLabel, onLongClickLabel, onClick, onLongClick, content, backgroundAlpha, alpha, changed, changed1, defaults, enabled);
        }
    }

    /**
     * Keeps the same bookkeeping as clickableInternal, except that field 0 tracks color instead of
     * brush, so both word layouts line up for forwarding.
     */
    public static final void clickableKeyed(InteractionSource interactionSource, PopupLayoutSpec popupLayoutSpec, Composer composer, Modifier2 modifier2, Shape shape, Role role, LongPressCallback longPressCallback, CheckboxColors checkboxColors, String onClickLabel, String onLongClickLabel, FloatSupplier onClick, FloatSupplier onLongClick, TernaryFunction content, float backgroundAlpha, float alpha, int changed, int changed1, int defaults, long color, boolean enabled) {
        composer.startRestartGroup(469612499);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = MiscUtils.pickStride(composer.changed(color) ? 1 : 0) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= StringUtil.changedSlot1(composer, modifier2);
        }
        int backgroundAlphaDefault = defaults & 4;
        if (backgroundAlphaDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= ValueHelpers.flagTo256Or128(composer.changed(backgroundAlpha) ? 1 : 0);
        }
        int alphaDefault = defaults & 8;
        if (alphaDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= MiscUtils.pickCapacity(composer.changed(alpha) ? 1 : 0);
        }
        int shapeDefault = defaults & 16;
        if (shapeDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= StringUtil.sizeWithWideW(composer, shape);
        }
        int popupLayoutSpecDefault = defaults & 32;
        if (popupLayoutSpecDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= StringUtil.changedSlot5(composer, popupLayoutSpec);
        }
        int longPressCallbackDefault = defaults & 64;
        if (longPressCallbackDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= StringUtil.changedSlot6(composer, longPressCallback);
        }
        int enabledDefault = defaults & 128;
        if (enabledDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= MiscUtils.pickLimit(composer.changed(enabled) ? 1 : 0);
        }
        int onClickDefault = defaults & 256;
        if (onClickDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= MiscUtils.pickOutCap(composer, onClick);
        }
        int onLongClickDefault = defaults & 512;
        if (onLongClickDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= ChangedFlags.slotFlags(9, composer.changedInstance(onLongClick));
        }
        int onClickLabelDefault = defaults & 1024;
        int dirty1;
        if (onClickLabelDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | StringUtil.changedSlot0(composer, onClickLabel);
        } else {
            dirty1 = changed1;
        }
        int onLongClickLabelDefault = defaults & 2048;
        if (onLongClickLabelDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= StringUtil.changedSlot1(composer, onLongClickLabel);
        }
        int roleDefault = defaults & 4096;
        if (roleDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= StringUtil.changedSlot2(composer, role);
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= (defaults & 8192) != 0 || !composer.changed(checkboxColors) ? 1024 : 2048;
        }
        int interactionSourceDefault = defaults & 16384;
        if (interactionSourceDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= !composer.changed(interactionSource) ? 8192 : 16384;
        }
        int contentDefault = defaults & 32768;
        if (contentDefault != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= StringUtil.changedSlot5(composer, content);
        }
        if ((dirty & 306783379) == 306783378 && (74899 & dirty1) == 74898 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // Omitted arguments are resolved as in clickableInternal. The resolved values are then
            // passed on with defaults 0, so clickableInternal does not substitute them again.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8192) != 0) {
                    dirty1 &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier2.Companion;
                }
                if (backgroundAlphaDefault != 0) {
                    backgroundAlpha = 1.0f;
                }
                if (alphaDefault != 0) {
                    alpha = 1.0f;
                }
                if (shapeDefault != 0) {
                    shape = RectangleShapes.RectangleShape;
                }
                if (popupLayoutSpecDefault != 0) {
                    popupLayoutSpec = new PaddingSpec(0);
                }
                if (longPressCallbackDefault != 0) {
                    longPressCallback = null;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (onClickDefault != 0) {
                    onClick = null;
                }
                if (onLongClickDefault != 0) {
                    onLongClick = null;
                }
                if (onClickLabelDefault != 0) {
                    onClickLabel = null;
                }
                if (onLongClickLabelDefault != 0) {
                    onLongClickLabel = null;
                }
                if (roleDefault != 0) {
                    role = null;
                }
                if ((defaults & 8192) != 0) {
                    checkboxColors = ((CheckboxState) ComposerImpl.consumeLocal(ClickableIndication.LocalIndicationSpecs, composer)).colors;
                    dirty1 &= -7169;
                }
                if (interactionSourceDefault != 0) {
                    interactionSource = (InteractionSource) StringUtil.rememberUpdatedInstance(composer);
                }
                if (contentDefault != 0) {
                    // The keyed variant defaults content to EmptyContentKeyed instead of
                    // EmptyContent; both shown implementations draw nothing.
                    content = EmptyContentHolder.EmptyContentKeyed;
                }
            }
            composer.endDefaults();
            // The color becomes a solid PaintBrush on each call. The forwarded words keep dirty's
            // fields for popupLayoutSpec through onLongClick (0x70000 up to 0x70000000) and
            // dirty1's content field. The earlier fields are combined through
            // MiscUtils.mergeFlags.
            clickableInternal(interactionSource, popupLayoutSpec, composer, modifier2, PaintBrush.solid(color), shape, role, longPressCallback, checkboxColors, onClickLabel, onLongClickLabel, onClick, onLongClick, content, backgroundAlpha, alpha,
                    MiscUtils.mergeFlags(dirty & 0x70, dirty & 0x380, dirty) | 0x70000 & dirty | 0x380000 & dirty | 0x1c00000 & dirty | 0xe000000 & dirty
                    | dirty & 0x70000000, MiscUtils.mergeFlags(dirty1 & 0xe | dirty1 & 0x70, dirty1 & 0x380, dirty1) | dirty1 & 0x70000, 0, enabled);
        }
        // The restart block re-enters clickableKeyed rather than clickableInternal, so the color
        // is turned into a brush again on every restart.
        RecomposeScopeImpl observerEntryEndRestartGroup = composer.endRestartGroup();
        if (observerEntryEndRestartGroup != null) {
            observerEntryEndRestartGroup.block = new ClickableUpdateLambdaKeyed(interactionSource, popupLayoutSpec, modifier2, shape, role, longPressCallback, checkboxColors, onClickLabel, onLongClickLabel, onClick, onLongClick, content, backgroundAlpha, alpha, changed, changed1, defaults, color, enabled);
        }
    }
}

/**
 * Restart callback that calls {@link ClickableKt#clickableKeyed} again with every argument
 * captured from the last composition, the change words refreshed as in ClickableButtonLambda.
 * It stands in this file because it calls clickableKeyed.
 */
final class ClickableUpdateLambdaKeyed extends FunctionBase implements BinaryAction {
    final InteractionSource interactionSource;
    /**
     * Holds the popupLayoutSpec argument.
     */
    final PopupLayoutSpec contentPadding;
    final Modifier2 modifier;
    final Shape shape;
    final Role role;
    /**
     * Holds the longPressCallback argument.
     */
    final LongPressCallback shadowStyle;
    /**
     * Holds the checkboxColors argument.
     */
    final CheckboxColors indication;
    final String clickLabel;
    final String longClickLabel;
    final FloatSupplier onClick;
    final FloatSupplier onLongClick;
    final TernaryFunction content;
    final float backgroundAlpha;
    /**
     * Holds the alpha argument.
     */
    final float contentAlpha;
    final int changed;
    final int changed1;
    final int defaults;
    final long color;
    final boolean enabled;

    ClickableUpdateLambdaKeyed(InteractionSource interactionSource, PopupLayoutSpec contentPadding, Modifier2 modifier, Shape shape, Role role, LongPressCallback shadowStyle, CheckboxColors indication, String clickLabel, String longClickLabel, FloatSupplier onClick, FloatSupplier onLongClick, TernaryFunction content, float backgroundAlpha, float contentAlpha, int changed, int changed1, int defaults, long color, boolean enabled) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.shape = shape;
        this.role = role;
        this.shadowStyle = shadowStyle;
        this.indication = indication;
        this.clickLabel = clickLabel;
        this.longClickLabel = longClickLabel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.backgroundAlpha = backgroundAlpha;
        this.contentAlpha = contentAlpha;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.color = color;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = MiscUtils.castToTracker(obj, obj2);
        // defaults is passed exactly as captured, so the same omitted-argument bits steer
        // clickableKeyed on every restart.
        ClickableKt.clickableKeyed(interactionSource, contentPadding, composer, modifier, shape, role, shadowStyle, indication, clickLabel, longClickLabel, onClick, onLongClick, content, backgroundAlpha, contentAlpha, DurationMapper.updateFlags(changed), DurationMapper.updateHighFlags(changed1), defaults, color, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
