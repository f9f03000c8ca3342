/*
 * Draws an ImagePainter as a layout node. It first folds the caller's changed flags and default
 * mask into $dirty and skips the body when shouldRender reports nothing to redo. Otherwise it
 * fills in defaulted arguments, adds a semantics modifier when a content description is given,
 * chains a clip and an ImageElement onto the modifier, and emits a node with the remembered
 * ImageMeasurePolicy. The restart group's block is set to an ImageContentLambda that holds the
 * resolved arguments, so the same call can be replayed on recomposition.
 */
package app.assistant;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;

public abstract class ImageContentKt {
    public static final void ImageContent(Composer $composer, Alignment alignment, Modifier2 modifier, ColorFilter colorFilter, ImagePainter content, ContentScale contentScale, String contentDescription, float alpha, int $changed, int $default) {
        ColorFilter colorFilter2 = colorFilter;
        ContentScale contentScale2 = contentScale;
        Alignment alignment2 = alignment;
        Modifier2 modifier2 = modifier;
        $composer.startRestartGroup(1142754848);
        int $dirty;
        // The 6 mask of $changed covers content. When the caller left those bits zero, the
        // composer is asked whether content changed and the answer is merged into $dirty.
        if (($changed & 6) == 0) {
            $dirty = MiscUtils.changedBitsFirst(ComposerUtils.matchesWithFlag($composer, content, $changed) ? 1 : 0) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= ComposerUtils.sizeWithWideV($composer, contentDescription);
        }
        // Each optional argument follows one pattern: a set $default bit ORs that slot's fixed
        // value into $dirty (bit 4 gives 384 for modifier). Otherwise the composer is consulted
        // only if the caller sent no bits for that slot.
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= ComposerUtils.sizeWithPairV($composer, modifier);
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= ComposerUtils.sizeWithQuadV($composer, alignment);
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= ComposerUtils.sizeWithHugeV($composer, contentScale);
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer.changed(alpha) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer.changed(colorFilter) ? 1048576 : 524288;
        }
        // The masked $dirty is compared with 599186, and the result goes to shouldRender together
        // with $dirty. The else branch skips to the group end and keeps the earlier output.
        if (CommonHelpers.shouldRender($composer, $dirty, StringUtil.differs($dirty & 599187, 599186))) {
            // Defaults are applied only on this path: modifier becomes Modifier2.Companion,
            // alignment Center, scale Crop, alpha 1.0f and colorFilter null.
            if (($default & 4) != 0) {
                modifier2 = Modifier2.Companion;
            }
            if (($default & 8) != 0) {
                alignment2 = Alignments.Center;
            }
            if (($default & 16) != 0) {
                contentScale2 = ContentScale.Companion.getCrop();
            }
            if (($default & 32) != 0) {
                alpha = 1.0f;
            }
            if (($default & 64) != 0) {
                colorFilter2 = null;
            }
            Modifier2 semanticsModifier;
            ComposerImpl composerImpl;
            if (contentDescription != null) {
                $composer.startReplaceableGroup(1899222916);
                ModifierCompanion companion = Modifier2.Companion;
                // The remembered description lambda is rebuilt when contentDescription's dirty
                // bits equal 32 or when nothing is remembered yet, so an unchanged description
                // reuses the same lambda.
                boolean descriptionChanged = StringUtil.equalsInt($dirty & 112, 32);
                Object descriptionLambda = $composer.rememberedValue();
                if (descriptionChanged || descriptionLambda == EmptyMarker.EMPTY) {
                    descriptionLambda = new ContentDescriptionLambda(contentDescription, 1);
                    $composer.updateRememberedValue(descriptionLambda);
                }
                semanticsModifier = ModifierFactory.semantics(companion, (Function1) descriptionLambda, false);
                composerImpl = (ComposerImpl) $composer;
                ComposerImpl.end(composerImpl, false);
            } else {
                $composer.startReplaceableGroup(1899381698);
                composerImpl = (ComposerImpl) $composer;
                ComposerImpl.end(composerImpl, false);
                semanticsModifier = Modifier2.Companion;
            }
            // The chain runs in this order: caller modifier, semantics, rectangle clip, then the
            // ImageElement carrying the painter, alignment, scale, filter and alpha.
            Modifier2 modifier3 = GraphicsLayerModifiers.clip(modifier2.then(semanticsModifier), RectangleShapes.Rectangle).then(new ImageElement(alignment2, colorFilter2, content, contentScale2, alpha));
            Object measurePolicy = $composer.rememberedValue();
            if (measurePolicy == EmptyMarker.EMPTY) {
                measurePolicy = ImageMeasurePolicy.INSTANCE;
                $composer.updateRememberedValue(measurePolicy);
            }
            // The composite key hash, materialized modifier and current locals are gathered before
            // startNode and handed to initNode after the measure policy is set. end(true) then
            // closes the node group.
            int compositeKeyHash = ComposerImpl.compositeKeyHash(composerImpl);
            Modifier2 modifier$iv = LayoutModifierHelper.materialize($composer, modifier3);
            SlotTable2 localMap = ComposerImpl.currentLocals(composerImpl);
            ComposerImpl.startNode($composer, composerImpl);
            ComposeUpdater.set($composer, measurePolicy, NodeConstants.SetMeasurePolicy);
            ComposeUpdater.initNode($composer, localMap, modifier$iv, compositeKeyHash);
            ComposerImpl.end(composerImpl, true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if ((endRestartGroup != null)) {
            endRestartGroup.block = new ImageContentLambda(alignment2, modifier2, colorFilter2, content, contentScale2, contentDescription, alpha, $changed, $default);
        }
    }
}
