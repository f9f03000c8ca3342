/*
 * Resolves image-loading arguments, loads an ImagePainter and hands it to ImageContent. It folds
 * two changed words and a default mask into $dirty and $dirty1, and skips when nothing is flagged
 * as changed and the composer is skipping. Otherwise it fills in defaults, some of them from
 * LocalImageSettings. One remembered ImageStateHolder goes both into the ImageParams given to the
 * settings' loader and into the modifier passed down, so both use the same holder across
 * recompositions.
 */
package app.assistant;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.facebook.common.callercontext.ContextChain;

public abstract class ImageWithPlaceholderKt {
    public static final void ImageWithPlaceholder(Drawable placeholder, Drawable errorDrawable, Composer $composer, Alignment alignment, Modifier2 modifier, ColorFilter colorFilter, ContentScale contentScale, ContextChain contextChain, ImageRequest imageRequest, Transition transition, String contentDescription, float alpha, int $changed, int $changed1, int $default) {
        Drawable placeholder3 = placeholder;
        Drawable errorDrawable2 = errorDrawable;
        Transition transition3 = transition;
        Alignment alignment2 = alignment;
        ContentScale contentScale2 = contentScale;
        Modifier2 modifier2 = modifier;
        ColorFilter colorFilter2 = colorFilter;
        Preconditions2.checkNotNullParam(imageRequest, 0);
        $composer.startRestartGroup(-559637033);
        int $dirty = $changed;
        int $dirty1 = $changed1;
        // For most slots, a set $default bit ORs a fixed value into $dirty (6 for bit 1, 48 for
        // bit 2). Otherwise the composer is asked only when the caller's bits for that slot are
        // zero.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= ComposerUtils.sizeWithRefX($composer, imageRequest);
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= ComposerUtils.sizeWithWideV($composer, contentDescription);
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= ComposerUtils.sizeWithPairV($composer, modifier);
        }
        // Placeholder, error drawable and transition work differently: when their default bit is
        // set they take the lower of the two values (1024 rather than 2048 for placeholder)
        // without asking the composer.
        if (($changed & 3072) == 0) {
            $dirty |= (($default & 8) != 0 || !$composer.changedInstance(placeholder)) ? 1024 : 2048;
        }
        if (($changed & 24576) == 0) {
            $dirty |= (($default & 16) != 0 || !$composer.changedInstance(errorDrawable)) ? 8192 : 16384;
        }
        if (($changed & 196608) == 0) {
            $dirty |= (($default & 32) != 0 || !$composer.changed(transition)) ? 65536 : 131072;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= ChangedFlags.slotFlags(6, $composer.changed(alignment));
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= MiscUtils.changedBitsEighth($composer.changed(contentScale) ? 1 : 0);
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer.changed(alpha) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= ChangedFlags.slotFlags(9, $composer.changed(colorFilter));
        }
        if (($default & 1024) != 0) {
            $dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 |= ComposerUtils.sizeWithRefX($composer, null);
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= ComposerUtils.sizeWithWideX($composer, contextChain);
        }
        ContextChain contextChain2;
        // Skipping needs both masked words to match their expected values and the composer to be
        // skipping. In that case the caller's contextChain is kept for the restart block.
        if (!(($dirty & 306783379) != 306783378) && !(($dirty1 & 19) != 18) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            contextChain2 = contextChain;
        } else {
            $composer.startDefaults();
            // When bit 1 of $changed is set and defaults are still valid, the earlier defaults
            // stand: the defaults group is skipped and the placeholder, error drawable and
            // transition bits are cleared from $dirty.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 8) != 0) {
                    // -7169 is ~7168, which clears three bits including the placeholder's 3072
                    // slot. -57345 and -458753 are ~57344 and ~458752, doing the same for error
                    // drawable and transition.
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    $dirty &= -458753;
                }
                contextChain2 = contextChain;
            } else {
                if (($default & 4) != 0) {
                    modifier2 = Modifier2.Companion;
                }
                if (($default & 8) != 0) {
                    // A defaulted placeholder or error drawable becomes null, and a defaulted
                    // transition is taken from the current LocalImageSettings.
                    ComposerImpl.readLocal((ComposerImpl) $composer, ImageSettingsLocal.LocalImageSettings);
                    placeholder3 = null;
                    $dirty &= -7169;
                }
                if (($default & 16) != 0) {
                    ComposerImpl.readLocal((ComposerImpl) $composer, ImageSettingsLocal.LocalImageSettings);
                    errorDrawable2 = null;
                    $dirty &= -57345;
                }
                if (($default & 32) != 0) {
                    transition3 = ((ImageSettings) ComposerImpl.consumeFrom(ImageSettingsLocal.LocalImageSettings, $composer)).transition;
                    $dirty &= -458753;
                }
                if (($default & 64) != 0) {
                    alignment2 = Alignments.Center;
                }
                if (($default & 128) != 0) {
                    contentScale2 = ContentScale.Companion.getCrop();
                }
                if (($default & 256) != 0) {
                    alpha = 1.0f;
                }
                // contextChain2 starts as null and takes the caller's contextChain only when
                // default bit 2048 is clear, so a defaulted context chain stays null.
                contextChain2 = null;
                if (($default & 512) != 0) {
                    colorFilter2 = null;
                }
                if (($default & 2048) == 0) {
                    contextChain2 = contextChain;
                }
            }
            $composer.endDefaults();
            // The ImageStateHolder is created once, on the first composition when nothing is
            // remembered, and reused afterwards.
            Object $i$f$rememberMutableState$iv = $composer.rememberedValue();
            if (($i$f$rememberMutableState$iv == EmptyMarker.EMPTY)) {
                ImageStateHolder imageStateHolder = new ImageStateHolder();
                $i$f$rememberMutableState$iv = imageStateHolder;
                ComposerImpl.storeRemembered($composer, $i$f$rememberMutableState$iv);
            }
            ImageStateHolder imageStateHolder2 = (ImageStateHolder) $i$f$rememberMutableState$iv;
            ImageParams params = new ImageParams(placeholder3, errorDrawable2, contentScale2, contextChain2, imageStateHolder2, imageRequest, transition3);
            // Loader and transition both come from LocalImageSettings, so providing a different
            // ImageSettings changes which loader builds the painter.
            ImagePainter painter = ((ImageSettings) ComposerImpl.consumeFrom(ImageSettingsLocal.LocalImageSettings, $composer)).loader.load($composer, params, 8);
            Modifier2 normalizedModifier = modifier2.then(imageStateHolder2);
            // Re-pack this call's changed bits for ImageContent's parameter positions
            int shiftedDirty = $dirty >> 9;
            // Worked shift by 9: alignment's 1572864 slot lands on 3072, which is alignment's slot
            // in ImageContent. Likewise contentScale 12582912 becomes 24576, alpha 100663296
            // becomes 196608, and colorFilter 805306368 becomes 1572864.
            int contentDirty = shiftedDirty & 3670016 | ValueHelpers.combineBits(shiftedDirty, $dirty & 112 | 8 | shiftedDirty & 7168);
            Preconditions2.checkNotNullParam(painter, 0);
            // ImageContent receives a $default of 0 because every argument is already resolved at
            // this point.
            ImageContentKt.ImageContent($composer, alignment2, normalizedModifier, colorFilter2, painter, contentScale2, contentDescription, alpha,
                    MiscUtils.mergeFlags(8, contentDirty & 112, contentDirty) | 458752 & contentDirty | contentDirty & 3670016, 0);
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if ((endRestartGroup != null)) {
            endRestartGroup.block = new ImageWithPlaceholderContent(placeholder3, errorDrawable2, alignment2, modifier2, colorFilter2, contentScale2, contextChain2, imageRequest, transition3, contentDescription, alpha, $changed, $changed1, $default);
        }
    }
}
