/*
 * Draws a borderless icon button with 4.0 padding on every side and the default button size,
 * passing on an icon, its content description, a click callback and an enabled flag. Each argument
 * gets a slot in a dirty bitmask, filled from the caller's changed bits, the defaults bits or a
 * composer comparison. That mask decides whether the group is skipped; otherwise its slots are
 * moved to the positions the inner icon button reads, and a restart lambda stores the original
 * arguments.
 */
package app.assistant;

public abstract class BorderlessButton
{
    public static final void Button(final Composer composer, final IconModel iconModel, final String contentDescription, final FloatSupplier onClick, final int changed, final int defaults, boolean enabled) {
        Preconditions2.checkBothNotNull(iconModel, 0, onClick);
        composer.startRestartGroup(1207426848);
        int dirty;
        // When a defaults bit is set, that argument's slot gets its full value, for example 6, and
        // the composer is not asked about it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = CommonUtils.sizeWithAnyV(composer, iconModel) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= CommonUtils.sizeWithInstanceV(composer, contentDescription);
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= MiscUtils.changedBoolBits(composer, enabled);
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= CommonUtils.sizeWithLambdaV(composer, onClick);
        }
        // Skipping needs the exact pattern 1170 under mask 1171 and a true getSkipping(); anything else
        // renders again.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (enabledDefault != 0) {
                enabled = true;
            }
            Options variant = Options.Borderless;
            Modifier2 padded = Paddings.paddingAll(Modifier2.EMPTY, 4.0f);
            ButtonSize colors = ButtonSizes.defaultSize(composer);
            // Traced through the masks: iconModel's slot stays in bits 1 to 3, onClick's moves
            // from 0x1C00 down to 0x70, contentDescription's and enabled's move up 15 bits to
            // 0x380000 and 0x1C00000, and 3456 sets fixed bits in two slots.
            int shifted = dirty << 15;
            IconButtonKt.renderIconButton(null, composer, padded, colors, variant, iconModel, contentDescription, onClick, null,
                    dirty & 14 | 3456 | dirty >> 6 & 112 | 3670016 & shifted | shifted & 29360128, 272, enabled);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the caller's changed and defaults bits, not dirty, so a
            // rerun builds its mask again.
            scope.block = new ButtonRestartLambda(iconModel, onClick, contentDescription, changed, defaults, 0, enabled);
        }
    }
}
