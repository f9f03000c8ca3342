/*
 * Renders an icon-only button. It builds a dirty mask over nine arguments, replaces defaulted
 * arguments and then passes several pieces to ClickableKt.clickableInternal: a sized,
 * semantics-tagged modifier, the style's background brush and indication, and an
 * IconButtonContent. In the defaults bitmask, 8 selects the modifier, 16 the long-click handler,
 * 32 the size, 64 the description, 128 the enabled flag and 256 the interaction source. At the end
 * of the group, an IconButtonWrapper holding the resolved arguments becomes the restart block so
 * the composer can call this function again.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public abstract class IconButtonKt {
    public static final void renderIconButton(InteractionSource interactionSource, Composer composer, Modifier2 modifier,
                                            ButtonSize buttonSize, Options style, IconModel icon, String contentDescription,
                                            FloatSupplier onClick, FloatSupplier onLongClick, int changed, int defaults,
                                            boolean enabledDefault) {
        InteractionSource currentInteractionSource = interactionSource;
        String currentContentDescription = contentDescription;
        ButtonSize currentSize = buttonSize;
        FloatSupplier currentOnLongClick = onLongClick;
        Modifier2 currentModifier = modifier;
        int currentChanged = changed;

        // enabled comes from validatePair over icon and onClick and goes only to the semantics
        // modifier. enabledDefault is separate: it feeds ClickableEnabledLambda and
        // clickableInternal.
        boolean enabled = Preconditions2.validatePair(icon, onClick);
        Preconditions2.checkNotNull(style, 2);

        composer.startRestartGroup(-1126869427);
        int recomposeFlags = currentChanged;

        // Each slot follows one rule. A set defaults bit sets every bit of that argument's mask;
        // otherwise a zero slot in changed is filled from the composer's comparison of the
        // argument.
        if ((defaults & 1) != 0) {
            recomposeFlags |= 6;
        } else if ((currentChanged & 6) == 0) {
            recomposeFlags |= CommonUtils.sizeWithRefX(composer, icon);
        }

        if ((defaults & 2) != 0) {
            recomposeFlags |= 48;
        } else if ((currentChanged & 48) == 0) {
            recomposeFlags |= CommonUtils.sizeWithWideX(composer, onClick);
        }

        if ((defaults & 4) != 0) {
            recomposeFlags |= 384;
        } else if ((currentChanged & 384) == 0) {
            recomposeFlags |= CommonUtils.sizeWithPairV(composer, style);
        }

        if ((defaults & 8) != 0) {
            recomposeFlags |= 3072;
        } else if ((currentChanged & 3072) == 0) {
            recomposeFlags |= CommonUtils.sizeWithQuadV(composer, modifier);
        }

        if ((defaults & 16) != 0) {
            recomposeFlags |= 24576;
        } else if ((currentChanged & 24576) == 0) {
            recomposeFlags |= StringUtil.changedSlot4(composer, onLongClick);
        }

        if ((currentChanged & 196608) == 0) {
            // The size slot is handled differently. It is filled whenever changed leaves it zero,
            // and a defaulted size gets 65536 without asking the composer, since its real value is
            // only chosen in the resolution block below.
            recomposeFlags |= ((defaults & 32) != 0) ? 65536 : ((composer.changed(buttonSize)) ? 131072 : 65536);
        }

        if ((defaults & 64) != 0) {
            recomposeFlags |= 1572864;
        } else if ((currentChanged & 1572864) == 0) {
            recomposeFlags |= StringUtil.changedSlot6(composer, contentDescription);
        }

        if ((defaults & 128) != 0) {
            recomposeFlags |= 12582912;
        } else if ((currentChanged & 12582912) == 0) {
            recomposeFlags |= MiscUtils.pickLimit(composer.changedBoolean(enabledDefault) ? 1 : 0);
        }

        if ((defaults & 256) != 0) {
            recomposeFlags |= 100663296;
        } else if ((currentChanged & 100663296) == 0) {
            recomposeFlags |= composer.changed(interactionSource) ? 67108864 : 33554432;
        }

        // Skip only when no parameter changed and the composer allows skipping
        if ((recomposeFlags & 38347923) != 38347922 || !composer.isSkipping()) {
            // Both branches between startDefaults and endDefaults fall through to endDefaults, so
            // the pair stays balanced.
            composer.startDefaults();

            // When changed has bit 1 set and the composer reports defaults as still valid,
            // resolution is skipped and the passed values stand. Only the size slot is cleared, as
            // in the other branch.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    // -458753 is ~0x70000, so this clears the size-slot bits into which 65536 or
                    // 131072 were ORed.
                    recomposeFlags &= -458753;
                }
            } else {
                if ((defaults & 8) != 0) {
                    currentModifier = Modifier2.NONE;
                }
                if ((defaults & 16) != 0) {
                    currentOnLongClick = null;
                }
                if ((defaults & 32) != 0) {
                    // The default size is read through the composer, so it is fetched only when
                    // bit 32 asks for it.
                    currentSize = ButtonSizes.defaultSize(composer);
                    recomposeFlags &= -458753;
                }
                if ((defaults & 64) != 0) {
                    currentContentDescription = null;
                }
                if ((defaults & 128) != 0) {
                    enabledDefault = true;
                }
                if ((defaults & 256) != 0) {
                    // The resolved source is the one handed to clickableInternal and stored in the
                    // restart block below.
                    currentInteractionSource = (InteractionSource) CommonUtils.resolveLazyValue(composer);
                }
            }

            composer.endDefaults();

            ButtonSizeSpec sizeSpec = (ButtonSizeSpec) currentSize;

            Modifier2 sized = Dimensions.withSize(currentModifier, sizeSpec.containerSize);

            // The description slot's bits are tested against 0x100000; a match, or an empty
            // remembered slot, rebuilds the semantics lambda for the resolved description.
            boolean recomposeCheck = StringUtil.matches(recomposeFlags & 0x380000, 0x100000);

            Object cachedValue = composer.rememberedValue();
            if (recomposeCheck || cachedValue == EmptyMarker.EMPTY) {
                cachedValue = LambdaFactory.createRemembered(composer, currentContentDescription, 4);
            }
            Function1 semantics = (Function1) cachedValue;
            Modifier2 clickable = ModifierFactory.semantics(sized, semantics, enabled);
            Preconditions2.checkNotNull(clickable, 0);
            Modifier2 scoped = ComposedModifiers.composed(clickable, ComposedFunctions.DEFAULT, new ClickableEnabledLambda(enabledDefault));
            Shape input = DialogDimens.size1000;

            // (recomposeFlags >> 6) & 0xe moves the style slot down to the low slot
            // getBackgroundBrush takes. For example, a style slot of 384 gives 384 >> 6 = 6, and 6
            // & 0xe = 6.
            PaintBrush backgroundBrush = style.getBackgroundBrush(composer, (recomposeFlags >> 6) & 0xe);

            CheckboxColors indication = style.getIndicationSpec$arvr_libraries_ocui_java_com_lorletix_ocui_compose_button_button();
            Role role = new Role(0);

            IconButtonContent content = new IconButtonContent(currentSize, style, icon, currentContentDescription);

            // The packed flag arguments move slots from recomposeFlags into the positions
            // clickableInternal reads. Reordering parameters of either function requires updating
            // these shifts and masks together.
            ClickableKt.clickableInternal(
                currentInteractionSource,
                null,
                composer,
                scoped,
                backgroundBrush,
                input,
                role,
                null,
                indication,
                null,
                null,
                onClick,
                currentOnLongClick,
                RememberRowKey.remember(composer, content, -1255440144),
                0.0f,
                0.0f,
                (recomposeFlags & 0x1c00000) | (recomposeFlags << 21 & 0xe000000) | (recomposeFlags << 15 & 0x70000000),
                ((recomposeFlags >> 12) & 0xe000) | 0x30000,
                3180,
                enabledDefault
            );
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The block stores the resolved modifier, size, description, long-click handler and
            // interaction source, together with the original changed and defaults.
            scope.block = new IconButtonWrapper(currentInteractionSource, currentModifier, currentSize, style, icon, currentContentDescription, onClick, currentOnLongClick, changed, defaults, enabledDefault);
        }
    }
}
