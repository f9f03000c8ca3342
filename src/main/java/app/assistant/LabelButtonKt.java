/*
 * Renders a text button with an optional leading icon. It builds a dirty mask over eight arguments
 * and resolves defaulted ones: 8 modifier, 16 size, 32 enabled flag, 64 icon, 128 interaction
 * source. It rejects empty text, then passes a size-bounded modifier, horizontal padding, the
 * background brush and a LabelIconContent row to ClickableKt.clickableInternal. A
 * LabelButtonWrapper with the resolved arguments is registered as the restart block.
 */
package app.assistant;

public abstract class LabelButtonKt {
    public static final void renderLabelButton(InteractionSource interactionSource, Composer composer, Modifier2 modifier,
                                             ButtonSize labelSize, Options style, IconModel iconModel, String text,
                                             FloatSupplier onClick, int changed, int defaults, boolean enabledDefault) {
        InteractionSource currentInteractionSource = interactionSource;
        IconModel currentIconModel = iconModel;
        Modifier2 currentModifier = modifier;
        ButtonSize currentSize = labelSize;
        int currentChanged = changed;

        // text is null-checked before the group starts; emptiness is checked only after defaults
        // are resolved, at the throw below.
        Preconditions2.checkNotNull(text, 0);
        Preconditions2.checkNotNullPair(onClick, style);
        composer.startRestartGroup(-933991331);
        int recomposeFlags = currentChanged;

        if ((defaults & 1) != 0) {
            recomposeFlags |= 6;
        } else if ((currentChanged & 6) == 0) {
            recomposeFlags |= CommonUtils.sizeWithRefV(composer, text);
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

        if ((currentChanged & 24576) == 0) {
            // A defaulted size always takes 8192 without asking the composer; otherwise the
            // composer's comparison chooses 16384 or 8192.
            recomposeFlags |= ((defaults & 16) != 0) ? 8192 : ((composer.changed(labelSize)) ? 16384 : 8192);
        }

        if ((defaults & 32) != 0) {
            recomposeFlags |= 196608;
        } else if ((currentChanged & 196608) == 0) {
            recomposeFlags |= CommonHelpers.changedBooleanSlot5(composer, enabledDefault);
        }

        if ((defaults & 64) != 0) {
            recomposeFlags |= 1572864;
        } else if ((currentChanged & 1572864) == 0) {
            recomposeFlags |= MiscUtils.selectWeightFor(composer, iconModel);
        }

        if ((defaults & 128) != 0) {
            recomposeFlags |= 12582912;
        } else if ((currentChanged & 12582912) == 0) {
            recomposeFlags |= MiscUtils.pickLimit(composer.changed(interactionSource) ? 1 : 0);
        }

        // Skip only when no parameter changed and the composer allows skipping
        if ((recomposeFlags & 0x492493) != 4793490 || !composer.isSkipping()) {
            composer.startDefaults();

            // With bit 1 of changed set and valid defaults, resolution is skipped and the passed
            // values are kept, except that the size slot is cleared when size is defaulted.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    // -57345 is ~0xE000, clearing the size-slot bits into which 8192 or 16384 were
                    // ORed.
                    recomposeFlags &= -57345;
                }
            } else {
                if ((defaults & 8) != 0) {
                    currentModifier = Modifier2.NONE;
                }

                if ((defaults & 16) != 0) {
                    currentSize = ButtonSizes.defaultSize(composer);
                    recomposeFlags &= -57345;
                }

                if ((defaults & 32) != 0) {
                    enabledDefault = true;
                }

                if ((defaults & 64) != 0) {
                    currentIconModel = null;
                }

                if ((defaults & 128) != 0) {
                    currentInteractionSource = (InteractionSource) CommonUtils.resolveLazyValue(composer);
                }
            }

            composer.endDefaults();

            // An empty label fails even when the icon is present; the message directs such callers
            // to the icon button.
            if (EmptyChecks.isEmpty(text)) {
                throw CommonUtils.illegalArgument("OCLabelButton text cannot be empty. Did you mean to use OCIconButton?");
            }

            ButtonSizeSpec sizeSpec = (ButtonSizeSpec) currentSize;

            // NaN entries of the SizeElement are left unset and containerSize fills the other two.
            // withSizeRange then applies containerSize and widthLimit on top.
            Modifier2 sized = Dimensions.withSizeRange(
                currentModifier.then(
                    new Dimensions.SizeElement(
                        Float.NaN,
                        sizeSpec.containerSize,
                        Float.NaN,
                        sizeSpec.containerSize,
                        false
                    )
                ),
                sizeSpec.containerSize,
                sizeSpec.widthLimit
            );

            Preconditions2.checkNotNull(sized, 0);
            Modifier2 scoped = ComposedModifiers.composed(
                sized,
                ComposedFunctions.DEFAULT,
                new ClickableEnabledLambda(enabledDefault)
            );

            Shape input = DialogDimens.size1000;
            // Same shift as the icon button. For example, a style slot of 384 becomes 384 >> 6 = 6
            // for getBackgroundBrush.
            PaintBrush backgroundBrush = style.getBackgroundBrush(composer, (recomposeFlags >> 6) & 0xe);

            // horizontalPadding is applied on the first and third sides and 0 on the other two;
            // clickableInternal receives it where the icon button passes null.
            PaddingSpec rippleConfig = new PaddingSpec(sizeSpec.horizontalPadding, 0.0f, sizeSpec.horizontalPadding, 0.0f);
            Role role = new Role(0);

            // For example, the onClick slot value 48 becomes 48 << 21 = 0x6000000 in highBits, and
            // the enabled slot value 196608 becomes 196608 << 6 = 0xC00000 in lowBits.
            int lowBits = (recomposeFlags << 6) & 0x1c00000;
            int highBits = (recomposeFlags << 21) & 0xe000000;
            int packedFlags = lowBits | highBits;

            CheckboxColors indication = style.getIndicationSpec$arvr_libraries_ocui_java_com_lorletix_ocui_compose_button_button();
            LabelIconContent contentComposable = new LabelIconContent(currentInteractionSource, currentSize, style, currentIconModel, text);

            // No long-click handler is passed for label buttons, so only onClick reacts to input.
            ClickableKt.clickableInternal(
                currentInteractionSource, rippleConfig, composer, scoped, backgroundBrush,
                input, role, null,
                indication,
                null,
                null,
                onClick, null, RememberRowKey.remember(composer, contentComposable, 2128931328), 0.0f, 0.0f, packedFlags,
                ((recomposeFlags >> 9) & 0xe000) | 0x30000,
                3660,
                enabledDefault
            );
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The block stores the resolved modifier, size, icon and interaction source with the
            // original changed and defaults.
            scope.block = new LabelButtonWrapper(currentInteractionSource, currentModifier, currentSize, style, currentIconModel, text, onClick, changed, defaults, enabledDefault);
        }
    }
}
