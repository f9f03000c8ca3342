/*
 * Adds popup data to the scaffold's popup host state and stores a restart block. showPopup builds
 * a dirty word with one three-bit field per parameter and skips when every field reports no
 * change. Otherwise it fills a defaulted animation from the motion scheme local and reads the host
 * state from the scaffold state local. It then remembers a PopupData and a PopupStateLambda tied
 * to that host and passes both to AssetLoader.load.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public abstract class PopupHost {
    /**
     * alignment is a PopupAlignment (placed in the host) or a PositionProvider (placed against an
     * anchor). Bit i of $default marks parameter i as defaulted. $changed holds a small bit field per
     * parameter, and each field is checked before the composer is asked to compare the value.
     */
    public static final void showPopup(Composer composer, final Object alignment, MotionSpec animation, FloatSupplier onDismissed, BinaryAction content, final int zGroup, int $changed, int $default, boolean enableScrim) {
        Preconditions2.checkBothNotNull(alignment, 0, content);
        composer.startRestartGroup(-2132276597);

        // Fields sit at bits 1–2 (alignment), 4–5 (zGroup), 7–8 (enableScrim), 10–11
        // (onDismissed), 13–14 (animation) and 16–17 (content). A defaulted parameter other than
        // animation sets both bits of its field.
        int dirty;
        if ((1 & $default) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = CommonUtils.sizeWithRefV(composer, alignment) | $changed;
        } else {
            dirty = $changed;
        }
        if ((2 & $default) != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= ValueHelpers.changedBits(composer.changedInt(zGroup) ? 1 : 0);
        }
        if ((4 & $default) != 0) {
            dirty |= 384;
        } else if (($changed & 384) == 0) {
            dirty |= ComposeCalls.changedBooleanFlags(composer, enableScrim);
        }
        if ((8 & $default) != 0) {
            dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            dirty |= CommonUtils.sizeWithFunction(composer, onDismissed);
        }
        if (($changed & 24576) == 0) {
            // animation gets 16384 only when it is not defaulted and the composer reports a
            // change. A defaulted or unchanged animation gets 8192, the low bit of its field.
            int i = (16 & $default) == 0 ? composer.changed(animation) ? 16384 : 8192 : 8192;
            dirty |= i;
        }
        if ((32 & $default) != 0) {
            dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            dirty |= CommonUtils.sizeWithInstance(composer, content);
        }
        // 74899 selects bit 0 and the low bit of every field, and a match with 74898 allows
        // skipping. For example, six unchanged fields give 2+16+128+1024+8192+65536 = 74898.
        if ((dirty & 74899) != 74898 || !composer.getSkipping()) {
            composer.startDefaults();
            // Defaults are filled when bit 0 of $changed is clear or the composer reports its
            // defaults invalid. Otherwise the defaults group is skipped and the caller's animation
            // is kept.
            if (($changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((16 & $default) != 0) {
                    animation = ((MotionScheme) ComposerImpl.readLocal(MotionLocals.localMotionScheme, composer)).defaultSpec;
                }
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            PopupHostState popupHostState = ((ScaffoldState) ComposerImpl.readLocal(ScaffoldRenderer.scaffoldStateLocal, composer)).hostState;
            Object popupData = composer.rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            if (popupData == empty) {
                // PopupData is built only while its slot is empty, so it keeps the arguments and
                // generated key from the first composition.
                popupData = new PopupData(alignment, animation, Preconditions2.generateKey(), onDismissed, content, zGroup, enableScrim);
                composer.updateRememberedValue(popupData);
            }
            boolean hostChanged = composer.changed(popupHostState);
            Object effect = composer.rememberedValue();
            // The effect is rebuilt whenever the host state instance changes, so it refers to the
            // current host.
            if (hostChanged || effect == empty) {
                effect = new PopupStateLambda(popupHostState, 27, popupData);
                composer.updateRememberedValue(effect);
            }
            AssetLoader.load(composer, popupHostState, popupData, (Function1) effect);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PopupHostLambda(alignment, animation, onDismissed, content, zGroup, $changed, $default, enableScrim);
        }
    }
}
