/*
 * Drives many unrelated property animations from one ValueAnimator listener class. Each instance
 * holds a target object and a kind number, and on every frame onAnimationUpdate casts the target
 * to the type that kind expects and pushes the current value or fraction into it. Kind 1 is the
 * largest case: it lays out the source and destination views of a shared element transition in one
 * of three modes, and each mode skips the frame when either view has zero size. The target passed
 * to attach or the constructor must match its kind, or the cast throws a ClassCastException on the
 * first frame.
 */
package app.assistant

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.lorletix.ocui.view.drawable.OCInteractionOverlayDrawable

/**
 * Target and kind are fixed at construction and only the kind picks the branch. Any kind without
 * its own branch treats the target as a one-argument function that receives the animated value as
 * a Float.
 */
class AnimatorUpdateHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        @JvmStatic
        fun attach(animator: ValueAnimator, target: Any, kind: Int) {
            // Each call registers a new listener, so attaching the same target twice to one
            // animator makes it update twice per frame.
            animator.addUpdateListener(AnimatorUpdateHandler(target, kind))
        }

        // Rounds start + (end - origin) * fraction to an int.
        @JvmStatic
        fun interpolateInt(fraction: Float, start: Float, end: Int, origin: Int): Int {
            // For fraction 0.25, start 10, end 50 and origin 10 this gives 10 + 40 * 0.25 = 20. A
            // start that differs from origin shifts the whole range, which mode 1 below uses to
            // add its centring offset.
            return Rounding.roundToInt(start + (end - origin) * fraction)
        }
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kinds 9 and 10 have no branch, so they fall to the function case at the end, as does any
        // other unlisted value.
        when (kind) {
            0 -> {
                val trigger = target as ValueTracker
                // The new value is read from the tracker itself, not from the animator, so the
                // animator only serves as the frame clock here.
                trigger.value = ValueTracker.readValue(trigger)
            }
            1 -> {
                val registry = target as SharedElementAnimator
                val progress = registry.getAnimatedFraction()
                // The mode is chosen by enum ordinal, and an ordinal outside 0 to 2 throws.
                when (registry.mode.ordinal) {
                    0 -> {
                        val fromView = registry.source
                        val fromLoc = fromView.getLocation()
                        val toView = registry.destination
                        val toLoc = toView.getLocation()

                        val fromW = fromView.getWidth()
                        val fromH = fromView.getHeight()
                        val toW = toView.getWidth()
                        val toH = toView.getHeight()

                        // Returning before any ratio is computed keeps a zero width or height from
                        // turning the scales into Infinity or NaN. Both views keep the frame they
                        // had before.
                        if (fromW == 0 || fromH == 0 || toW == 0 || toH == 0) {
                            LoggerFacade.warn("bk.components.animated.SharedElementContainer", "Source or destination container has zero size. Skipping animation frame.")
                            return
                        }

                        val heightRatio = fromH.toFloat() / toH.toFloat()
                        // The source scale runs from 1 at progress 0 to toW / fromW at progress 1,
                        // so the source ends at the destination size. With fromW 100 and toW 200,
                        // halfway gives (2 - 1) * 0.5 + 1 = 1.5.
                        val sourceScaleX = (toW.toFloat() / fromW.toFloat() - 1.0f) * progress + 1.0f
                        val sourceScaleY = (toH.toFloat() / fromH.toFloat() - 1.0f) * progress + 1.0f
                        val targetScaleX = ObjectFactories.interpolate(1.0f, fromW.toFloat() / toW.toFloat(), progress)
                        // The destination scale Y runs from fromH / toH at progress 0 up to 1, so
                        // the destination starts at the source height. For example, fromH 50 and
                        // toH 100 give 0.5 at the start and 1 at the end.
                        val targetScaleY = (1.0f - heightRatio) * progress + heightRatio

                        val baseX = fromLoc[0].toFloat()
                        val offsetX = (toLoc[0] - fromLoc[0]) * progress
                        // Subtracting half the width lost to scaling shifts the left edge by the
                        // centring offset. With fromW 100, sourceScaleX 2 and progress 1, left is
                        // toLoc[0] + 50, because (100 - 200) / 2 is -50.
                        val fromLayoutLeftSrc = Rounding.roundToInt(baseX - (fromW.toFloat() - fromW.toFloat() * sourceScaleX) / 2.0f + offsetX)
                        val toLayoutLeftDst = Rounding.roundToInt(baseX - (toW.toFloat() - toW.toFloat() * targetScaleX) / 2.0f + offsetX)
                        val baseY = fromLoc[1].toFloat()
                        val offsetY = (toLoc[1] - fromLoc[1]) * progress
                        val fromLayoutTopSrc = Rounding.roundToInt(baseY - (fromH.toFloat() - fromH.toFloat() * sourceScaleY) / 2.0f + offsetY)
                        val toLayoutTopDst = Rounding.roundToInt(baseY - (toH.toFloat() - toH.toFloat() * targetScaleY) / 2.0f + offsetY)

                        val frameManagerSrc = registry.sourceTransform
                        // A scaled transform is only built for a side whose registry transform is
                        // set. Otherwise applyFrame receives null for that side.
                        val matrixSrc = if (frameManagerSrc != null) SharedElementAnimator.scaledTransform(registry, frameManagerSrc, sourceScaleX, sourceScaleY) else null
                        val frameManagerDst = registry.destinationTransform
                        val matrixDst = if (frameManagerDst != null) SharedElementAnimator.scaledTransform(registry, frameManagerDst, targetScaleX, targetScaleY) else null
                        fromView.applyFrame(matrixSrc, sourceScaleX, sourceScaleY, fromLayoutLeftSrc, fromLayoutTopSrc, fromW, fromH)
                        toView.applyFrame(matrixDst, targetScaleX, targetScaleY, toLayoutLeftDst, toLayoutTopDst, toW, toH)
                    }
                    1 -> {
                        val fromView = registry.source
                        val fromLoc = fromView.getLocation()
                        val toView = registry.destination
                        val toLoc = toView.getLocation()

                        val fromW = fromView.getWidth()
                        val fromH = fromView.getHeight()
                        val toW = toView.getWidth()
                        val toH = toView.getHeight()

                        if (fromW == 0 || fromH == 0 || toW == 0 || toH == 0) {
                            LoggerFacade.warn("bk.components.animated.SharedElementContainer", "Source or destination container has zero size. Skipping animation frame.")
                            return
                        }

                        // The smaller of the two size ratios sets one uniform scale. With a 100 x
                        // 50 source and a 200 x 200 destination the ratios are 0.5 and 0.25, so
                        // minRatio is 0.25.
                        val minRatio = Math.min(fromW.toFloat() / toW.toFloat(), fromH.toFloat() / toH.toFloat())
                        // Dividing by minRatio gives the size the frame is laid out at when
                        // progress is 0. In that example it is 400 x 200, which scaled by 0.25 is
                        // the 100 x 50 source again.
                        val scaledFromW = fromW.toFloat() / minRatio
                        val scaledFromH = fromH.toFloat() / minRatio
                        // The shared scale moves from minRatio to 1, so at progress 1 the frame is
                        // drawn unscaled at the destination size.
                        val currentScale = minRatio + (1.0f - minRatio) * progress
                        // At progress 0 the left edge is fromLoc[0] - (400 - 100) / 2, which is
                        // 150 left of the source. At progress 1 the centring term is zero and the
                        // edge equals toLoc[0].
                        val layoutLeft = interpolateInt(progress, fromLoc[0] - (scaledFromW - scaledFromW * currentScale) / 2.0f, toLoc[0], fromLoc[0])
                        val layoutTop = interpolateInt(progress, fromLoc[1] - (scaledFromH - scaledFromH * currentScale) / 2.0f, toLoc[1], fromLoc[1])
                        // Both views get this one shared frame, whose width moves from scaledFromW
                        // to toW, that is from 400 to 200 in the example.
                        val frameWidth = Rounding.roundToInt(scaledFromW + (toW.toFloat() - scaledFromW) * progress)
                        val frameHeight = Rounding.roundToInt(scaledFromH + (toH.toFloat() - scaledFromH) * progress)

                        val frameManagerSrc = registry.sourceTransform
                        val matrixSrc = if (frameManagerSrc != null) SharedElementAnimator.scaledTransform(registry, frameManagerSrc, currentScale, currentScale) else null
                        val frameManagerDst = registry.destinationTransform
                        val matrixDst = if (frameManagerDst != null) SharedElementAnimator.scaledTransform(registry, frameManagerDst, currentScale, currentScale) else null
                        fromView.applyFrame(matrixSrc, currentScale, currentScale, layoutLeft, layoutTop, frameWidth, frameHeight)
                        toView.applyFrame(matrixDst, currentScale, currentScale, layoutLeft, layoutTop, frameWidth, frameHeight)
                    }
                    2 -> {
                        val fromView = registry.source
                        val fromLoc = fromView.getLocation()
                        val toView = registry.destination
                        val toLoc = toView.getLocation()

                        val fromW = fromView.getWidth()
                        val fromH = fromView.getHeight()
                        val toW = toView.getWidth()
                        val toH = toView.getHeight()

                        if (fromW == 0 || fromH == 0 || toW == 0 || toH == 0) {
                            LoggerFacade.warn("bk.components.animated.SharedElementContainer", "Source or destination container has zero size. Skipping animation frame.")
                            return
                        }

                        // Mode 2 interpolates position and size directly and never scales, so both
                        // transforms are built with scale 1.
                        val layoutLeft = interpolateInt(progress, fromLoc[0].toFloat(), toLoc[0], fromLoc[0])
                        val layoutTop = interpolateInt(progress, fromLoc[1].toFloat(), toLoc[1], fromLoc[1])
                        val frameWidth = interpolateInt(progress, fromW.toFloat(), toW, fromW)
                        val frameHeight = interpolateInt(progress, fromH.toFloat(), toH, fromH)

                        val frameManagerSrc = registry.sourceTransform
                        val matrixSrc = if (frameManagerSrc != null) SharedElementAnimator.scaledTransform(registry, frameManagerSrc, 1.0f, 1.0f) else null
                        val frameManagerDst = registry.destinationTransform
                        val matrixDst = if (frameManagerDst != null) SharedElementAnimator.scaledTransform(registry, frameManagerDst, 1.0f, 1.0f) else null
                        fromView.applyFrame(matrixSrc, 1.0f, 1.0f, layoutLeft, layoutTop, frameWidth, frameHeight)
                        toView.applyFrame(matrixDst, 1.0f, 1.0f, layoutLeft, layoutTop, frameWidth, frameHeight)
                    }
                    else -> throw Exceptions.noWhenBranchMatched()
                }
            }
            2 -> {
                val handler = target as MovingPopup
                val startX = handler.startX
                // X and Y both follow the animator's fraction linearly from start to end. The
                // results are stored on the holder before the popup is shown at them.
                handler.currentX = startX + (handler.endX - startX) * animator.getAnimatedFraction()
                val startY = handler.startY
                val progressY = startY + (handler.endY - startY) * animator.getAnimatedFraction()
                handler.currentY = progressY
                handler.popup.show(handler.currentX, progressY)
            }
            3 -> {
                val interpolation = ValueHelpers.animatedFloat(animator)
                val behavior = target as BottomSheetBehavior<*>
                val drawable = behavior.materialShapeDrawable
                if (drawable != null) {
                    val state = drawable.drawableState
                    // Only a changed interpolation marks the shape drawable dirty and invalidates
                    // it, so frames that repeat the value cause no redraw.
                    if (state.interpolation != interpolation) {
                        state.interpolation = interpolation
                        drawable.dirty = true
                        drawable.invalidateSelf()
                    }
                }
            }
            // Kinds 4 and 6 both set the end icon button's alpha straight from the animated value.
            4 -> {
                val alpha = ValueHelpers.animatedFloat(animator)
                val drawable = target as EndIconHolder
                drawable.iconButton.setAlpha(alpha)
            }
            5 -> {
                val scale = ValueHelpers.animatedFloat(animator)
                val drawable = target as EndIconHolder
                val button = drawable.iconButton
                // The same value goes to both axes, so the icon keeps its aspect ratio while it
                // scales.
                button.setScaleX(scale)
                button.setScaleY(scale)
            }
            6 -> {
                val alpha = ValueHelpers.animatedFloat(animator)
                val drawable = target as EndIconHolder
                drawable.iconButton.setAlpha(alpha)
            }
            7 -> {
                val container = target as TextInputLayout
                val collapser = container.collapsingTextHelper
                var floatValue = ValueHelpers.animatedFloat(animator)
                // The value is clamped to 0..1 first, so an overshooting interpolator cannot push
                // the expansion outside that range. The helper is only updated when the clamped
                // value differs from its current expansion.
                when {
                    floatValue < 0.0f -> floatValue = 0.0f
                    floatValue > 1.0f -> floatValue = 1.0f
                }
                if (floatValue != collapser.expansion) {
                    collapser.expansion = floatValue
                    TextCollapser.applyExpansion(collapser, floatValue)
                }
            }
            8 -> {
                val drawable = target as OCInteractionOverlayDrawable
                drawable.`_lambda$moveToOverlayState$0$com_lorletix_ocui_view_drawable_OCInteractionOverlayDrawable`(animator)
            }
            11 -> {
                val view = target as AnimatedCanvasView
                // A progress change drops all three caches before invalidating. Secondary progress
                // in kind 12 leaves them set and only invalidates.
                view.progress = ValueHelpers.animatedFloat(animator)
                view.primaryCache = null
                view.overlayCache = null
                view.boundsCache = null
                view.invalidate()
            }
            12 -> {
                val view = target as AnimatedCanvasView
                view.secondaryProgress = ValueHelpers.animatedFloat(animator)
                view.invalidate()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<Any?, Any?>
                val animatedValue = animator.getAnimatedValue()
                // The animated value must be a Float, as ValueAnimator.ofFloat produces. An int or
                // object animator makes this cast throw.
                callback.invoke(animatedValue as Float)
            }
        }
    }
}
