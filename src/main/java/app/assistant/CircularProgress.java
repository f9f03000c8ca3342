/*
 * Renders circular progress arcs. drawIndeterminate derives a start angle and a sweep from two
 * looping animations, and drawDeterminate maps a value within a range to a sweep from the top;
 * both pass the result to drawArc, which does the drawing. Each method builds a dirty bitmask of
 * argument slots from the caller's changed bits, the defaults bits and composer comparisons, and
 * skips its group when the mask and the composer allow it. Otherwise it moves those slots to the
 * positions drawArc reads. drawArc caches geometry, fill lambdas and the final drawer in
 * remembered slots keyed on their inputs.
 */
package app.assistant;

import android.graphics.Matrix;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import com.lorletix.assistant.R;

public abstract class CircularProgress {
    /**
     * Slots in changed are startAngle 6, sweepAngle 48, style 384, iconSizeSpec 3072 with 4096
     * forcing a compare, modifier 24576 and isComplete 196608. Angles are in degrees, and
     * iconSizeSpec must be an IconSize because it is cast to one below.
     */
    public static final void drawArc(
            Composer composer, Modifier2 modifier,
            IconSizeSpec iconSizeSpec, Props style,
            float startAngle, float sweepAngle, int changed, int defaults, boolean isComplete) {
        int dirty;
        composer.startRestartGroup(-1773196889);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = MiscUtils.pickStride(composer.changed(startAngle) ? 1 : 0) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= ValueHelpers.flagToThirtyTwoOrSixteen(composer.changed(sweepAngle) ? 1 : 0);
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= CommonUtils.sizeWithPairV(composer, style);
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= MiscUtils.pickStrideLarge(StringUtil.changedOrForced(composer, iconSizeSpec, changed & 4096) ? 1 : 0);
        }
        int modifierDefault = defaults & 16;
        if (modifierDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= CommonUtils.sizeWithHugeV(composer, modifier);
        }
        // completeBits starts as the full slot, which is used when isComplete is defaulted;
        // otherwise the composer's comparison result replaces it.
        int completeBits = 196608;
        if ((defaults & 32) == 0) {
            if ((196608 & changed) == 0) {
                completeBits = CommonHelpers.changedBoolHigh(composer, isComplete);
                dirty |= completeBits;
            }
        } else {
            dirty |= completeBits;
        }
        // Mask 74899 takes the lower bit of all six slots plus bit 0. Skipping needs those lower
        // bits set and bit 0 clear, and then getSkipping() decides.
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only modifier gets a fallback here; other defaulted arguments are used as passed.
            if (modifierDefault != 0) {
                modifier = Modifier2.EMPTY;
            }
            CompositionLocal densityLocal = DensityKey.INSTANCE;
            ComposerImpl impl = (ComposerImpl) composer;
            // Density scales both dimensions below, and a change in density is one of the keys for
            // rebuilding the arc geometry.
            Float density = ComposerImpl.consume(impl, densityLocal);
            int shiftedDirty = dirty >> 9;
            IconSize iconSize = (IconSize) iconSizeSpec;
            // Each dimension is read inside its own replace group, and every startReplaceGroup in
            // this method is paired with a ComposerImpl.end call before the next sibling group
            // opens.
            composer.startReplaceGroup(-873904098);
            ResourceResolver resolver = ResourceResolver.INSTANCE;
            float resolved = resolver.resolveDimen(composer, iconSize.layoutResId);
            ComposerImpl.end(impl, false);
            composer.startReplaceGroup(-27444770);
            float drawable = resolver.resolveDimen(composer, iconSize.drawableResId);
            ComposerImpl.end(impl, false);
            // Geometry is rebuilt when density changes, when the iconSizeSpec slot reads exactly
            // 2048, or when bit 4096 is set and the composer reports iconSizeSpec changed; the
            // first pass builds it because the slot is still EMPTY.
            boolean changedParams =
                composer.changed(density)
                | ((dirty & 7168) == 2048
                   || ((dirty & 4096) != 0 && composer.changed(iconSizeSpec)));
            Object value = composer.rememberedValue();
            if (changedParams || value == EmptyMarker.EMPTY) {
                // Example: with a layout dimension of 24, a drawable dimension of 4 and density 2,
                // sp is 8 and sizePx is 48, so the half size is 24, the inset 40, inset / 2 is 20
                // and the half stroke 4.
                float sp = drawable * density;
                float sizePx = resolved * density;
                long halfSizeBits = ObjectFactories.boxToLong(sizePx / 2.0f);
                float inset = sizePx - sp;
                long insetBits = ObjectFactories.boxToLong(inset);
                long halfStrokeBits = ObjectFactories.boxToLong(sp / 2.0f);
                // The cap argument is 1 when the feature flag is on and 0 otherwise.
                int cap = StringUtil.isTrue(FeatureFlags.isFeatureEnabled() ? 1 : 0) ? 1 : 0;
                Stroke stroke = new Stroke(sp, 4.0f, cap, 0);
                // each long carries the same float bits in its upper and lower half
                value = new ArcParams(
                        stroke, inset / 2.0f,
                        insetBits << 32 | insetBits & 4294967295L,
                        halfSizeBits & 4294967295L | halfSizeBits << 32,
                        halfStrokeBits << 32 | halfStrokeBits & 4294967295L);
                composer.updateRememberedValue(value);
            }
            ArcParams arcParams = (ArcParams) value;
            // The track draw lambda is rebuilt only when the resolved track color changes, or on
            // the first pass.
            long color = OCColor.resolveColor(composer, R.attr.circularTrackColor);
            boolean colorChanged = composer.changed(color);
            Object value2 = composer.rememberedValue();
            if (colorChanged || value2 == EmptyMarker.EMPTY) {
                value2 = new ColorFillLambda(color, 0);
                composer.updateRememberedValue(value2);
            }
            Function1 backgroundDraw = (Function1) value2;
            // Only SolidFill and GradientFill are handled below; any other fill opens and closes
            // its own group and then throws.
            ForegroundFill fill = style.getForegroundFill$arvr_libraries_ocui_java_com_lorletix_ocui_compose_performance_performance();
            // The two 32-bit halves of this long are read as floats further down and used as the
            // pivot of the gradient rotation, and the long is also passed to the gradient draw
            // lambda.
            long foregroundColor = arcParams.color;
            int completeDirty = shiftedDirty & 896;
            Preconditions2.checkNotNull(fill, 0);
            // This group wraps the whole foreground choice and is closed after the if-else, once
            // each branch has closed its own inner group.
            composer.startReplaceGroup(706906745);
            boolean darkTheme = DarkThemeKt.isSystemInDarkTheme(composer);
            Function1 foregroundDraw;
            if (fill instanceof SolidFill) {
                composer.startReplaceGroup(-914156155);
                long resolvedColor = OCColor.resolveColor(composer,
                        ((SolidFill) fill).getForegroundColor_e5rad5g$arvr_libraries_ocui_java_com_lorletix_ocui_compose_performance_performance());
                boolean resolvedChanged = composer.changed(resolvedColor);
                Object value3 = composer.rememberedValue();
                // The solid foreground lambda is cached by resolved color, like the track one, but
                // is built with 1 as its second argument instead of 0.
                if (resolvedChanged || value3 == EmptyMarker.EMPTY) {
                    value3 = new ColorFillLambda(resolvedColor, 1);
                    composer.updateRememberedValue(value3);
                }
                foregroundDraw = (Function1) value3;
                ComposerImpl.end(impl, false);
            } else {
                if (!(fill instanceof GradientFill)) {
                    composer.startReplaceGroup(1355983636);
                    ComposerImpl.end(impl, false);
                    throw Exceptions.noWhenBranchMatched();
                }
                composer.startReplaceGroup(-913946843);
                Object value4 = composer.rememberedValue();
                Object empty = EmptyMarker.EMPTY;
                // The matrix is created once and then changed in place by setRotate on every pass,
                // so the remembered slot keeps the same object.
                if (value4 == empty) {
                    value4 = ObjectFactories.newMatrix();
                    composer.updateRememberedValue(value4);
                }
                Matrix matrix = (Matrix) value4;
                // Dark theme raises the alpha passed to the gradient colors from 0.2 to 0.35.
                float alpha = 0.2f;
                if (darkTheme) {
                    alpha = 0.35f;
                }
                RunningAnimation bouncingAnimation =
                    GradientAnimations.animation(composer, resolver.integer(composer, R.attr.gradientAnimDuration), true);
                StateHolder animatedValue =
                    GradientAnimations.fadeState(composer, isComplete);
                // The derived rotation state is created only on the first pass and keeps the
                // animation object it was given then.
                Object value5 = composer.rememberedValue();
                if (value5 == empty) {
                    value5 =
                        DerivedValue.derivedStateOf(
                            new NuxActionTask(bouncingAnimation, 38));
                    ComposerImpl.updateRememberedValue(impl, value5);
                }
                StateHolder rotationState = (StateHolder) value5;
                Iterable colorRefs = GradientAnimations.colorRefs(composer, -1705498914);
                // Each color reference is resolved through the composer and wrapped as a
                // ColorValue, in iteration order.
                ArrayList list = ListFactory.withCapacityOf(colorRefs);
                for (OCColor oCColor : (Iterable<OCColor>) colorRefs) {
                    long resolvedColor = OCColor.resolveColor(composer, oCColor.privateColorRepresentation);
                    list.add(new ColorValue(resolvedColor));
                }
                ComposerImpl.end(impl, false);
                // The gradient colors depend on the fade state's current float, the alpha and
                // isComplete.
                List gradients =
                    GradientAnimations.gradientColors(
                        list, StateHolder.floatValue(animatedValue),
                        alpha, isComplete);
                int recompute;
                // The frozen rotation is recomputed when the isComplete slot (dirty bits 196608,
                // shifted down 9 to 384) reads 256. It is also recomputed when the slot is
                // inconclusive and changed(isComplete) returns true.
                if ((completeDirty & 896 ^ 384) <= 256 || !composer.changed(isComplete)) {
                    // Traced: a slot of 384 gives 0 from the XOR, so the composer is not asked and
                    // recompute stays 0. A slot of 256 gives 128 and sets recompute to 1. A slot
                    // of 0 gives 384, so changed(isComplete) decides.
                    recompute = 0;
                    if ((completeDirty & 384) == 256) {
                        recompute = 1;
                    }
                } else {
                    recompute = 1;
                }
                Object value7 = composer.rememberedValue();
                if (recompute != 0 || value7 == empty) {
                    // a completed arc keeps the rotation it had at that moment
                    if (isComplete) {
                        value7 = StateHolder.floatValue(rotationState);
                    } else {
                        value7 = null;
                    }
                    composer.updateRememberedValue(value7);
                }
                // frozenRotation is null while the arc is not complete, so the live rotation is
                // used. Once the arc is complete, the value stored on the recompute pass is used
                // until it is recomputed.
                Float frozenRotation = (Float) value7;
                matrix.setRotate(frozenRotation != null ? frozenRotation.floatValue() : StateHolder.floatValue(rotationState),
                              StringUtil.highFloat(foregroundColor),
                              StringUtil.maskedFloat(4294967295L, foregroundColor));
                // The gradient draw lambda is rebuilt when the composer reports a change in the
                // matrix, the gradient list or the pivot long, and also on the first pass.
                boolean centerChanged =
                    MiscUtils.isNonZero(composer.changed(foregroundColor) ? 1 : 0);
                boolean drawChanged =
                    CommonHelpers.changedAny(composer, matrix,
                                      composer.changed(gradients), centerChanged);
                Object value8 = composer.rememberedValue();
                if (drawChanged || value8 == empty) {
                    value8 = new DrawLambda(matrix, gradients,
                                        1, foregroundColor);
                    composer.updateRememberedValue(value8);
                }
                foregroundDraw = (Function1) value8;
                ComposerImpl.end(impl, false);
            }
            ComposerImpl.end(impl, false);
            // The size modifier uses the unscaled layout dimension, not the density-scaled pixel
            // size used for the geometry.
            Modifier2 sized =
                Dimensions.size(modifier, resolved);
            // The drawer depends on comparisons of both fill lambdas and arcParams. It is also
            // rebuilt when the startAngle slot reads 4, and StringUtil.isEqual tests the
            // sweepAngle slot against 32.
            boolean drawParamsChanged =
                ValueHelpers.changedWith(composer, foregroundDraw, MiscUtils.checkEither(composer, arcParams, backgroundDraw))
                | ((dirty & 14) == 4)
                | StringUtil.isEqual(dirty & 112, 32);
            Object value9 = composer.rememberedValue();
            if (drawParamsChanged || value9 == EmptyMarker.EMPTY) {
                value9 = new ArcDrawer(arcParams, backgroundDraw, foregroundDraw, startAngle, sweepAngle);
                ComposerImpl.updateRememberedValue(impl, value9);
            }
            ButtonContentKt.iconButton(
                composer, sized,
                (Function1) value9, 0);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the original changed and defaults bits, not dirty, so a
            // rerun builds its mask again; modifier has already been replaced by EMPTY if it was
            // defaulted.
            scope.block =
                new CircularProgressArcLambda(
                        modifier, iconSizeSpec, style,
                        startAngle, sweepAngle, changed, defaults, isComplete);
        }
    }

    /**
     * Slots are modifier 6, style 48 and iconSizeSpec 384, with bit 512 forcing a compare. The
     * defaults are EMPTY, Props.Primary and LargeIconSize.INSTANCE.
     */
    public static final void drawIndeterminate(
            final Composer composer, Modifier2 modifier,
            IconSizeSpec iconSizeSpec, Props style,
            int changed, int defaults) {
        IconSizeSpec size = iconSizeSpec;
        Props arcStyle = style;
        Modifier2 arcModifier = modifier;
        int dirty;
        composer.startRestartGroup(1471536162);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = CommonUtils.sizeWithRefV(composer, modifier) | changed;
        } else {
            dirty = changed;
        }
        int styleDefault = defaults & 2;
        if (styleDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= CommonUtils.sizeWithInstanceV(composer, style);
        }
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= ValueHelpers.flagTo256Or128(StringUtil.changedOrForced(composer, iconSizeSpec, changed & 512) ? 1 : 0);
        }
        // Skipping needs the pattern 146 under mask 147 and a true getSkipping().
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                arcModifier = Modifier2.EMPTY;
            }
            if (styleDefault != 0) {
                arcStyle = Props.Primary;
            }
            if (sizeDefault != 0) {
                size = LargeIconSize.INSTANCE;
            }
            // One LoopingAnimator is kept for the life of this group and shared by both looping
            // animations below.
            Object value = composer.rememberedValue();
            if (value == EmptyMarker.EMPTY) {
                value = new LoopingAnimator();
                ComposerImpl.updateRememberedValue(composer, value);
            }
            final LoopingAnimator animatable = (LoopingAnimator) value;
            // The animator is updated on every pass that does not skip, before the animations that
            // use it are read.
            animatable.update(composer, 0);
            Easing startEasing = ProgressEasings.START_EASING;
            // Both loops run from 0 to 6 over 6000 ms with no delay and restart at the end; only
            // their easings differ, which is what makes the gap between them vary.
            TweenSpec startTween = new TweenSpec(6000, 0, startEasing);
            RepeatMode restart = RepeatMode.Restart;
            InfiniteRepeatableSpec startSpec = AnimationSpecs.infiniteRepeatable(startTween, restart);
            Float from = 0.0f;
            Float to = 6.0f;
            TwoWayConverter converter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
            RunningAnimation firstAnimation =
                LoopAnimations.animateValue(startSpec, animatable, converter, composer, from, to, 229816);
            Easing endEasing = ProgressEasings.END_EASING;
            TweenSpec endTween = new TweenSpec(6000, 0, endEasing);
            RunningAnimation secondAnimation =
                LoopAnimations.animateValue(AnimationSpecs.infiniteRepeatable(endTween, restart), animatable, converter, composer, from, to, 229816);
            MutableState startState = firstAnimation.state;
            // Only the fractional turn is kept: a start value of 2.25 gives 0.25, which becomes
            // -90 + 0.25 * 360 = 0 degrees below.
            float startAngle = ((Number) startState.getValue()).floatValue() % 1.0f;
            // The sweep is the end value minus the start value, clamped to DEFAULT_RANGE; a gap of
            // 0.25, if it lies inside that range, draws 90 degrees.
            float sweepAngle = CommonHelpers.toFloat(RangesKt.coerceIn(Float.valueOf(
                ((Number) secondAnimation.state.getValue()).floatValue() - ((Number) startState.getValue()).floatValue()),
                ProgressEasings.DEFAULT_RANGE));
            // Remapped into drawArc slots: style moves from 0x70 to 0x380, size from 0x380 to
            // 0x1C00 and modifier from 0xE to 0xE000. isComplete gets the fixed 0x30000, and both
            // angle slots stay 0, so drawArc compares the angles on every call.
            int shifted = dirty << 3;
            CircularProgress.drawArc(
                composer, arcModifier, size, arcStyle,
                -90.0f + startAngle * 360.0f,
                360.0f * sweepAngle,
                shifted & 0x380 | 0x30000 | shifted & 0x1C00 | dirty << 12 & 0xE000,
                0, false);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved style, size and modifier together with the caller's original
            // changed and defaults bits.
            scope.block = new ResolveLambda(arcStyle, size, arcModifier, changed, defaults, 5);
        }
    }

    /**
     * Slots are value 6, modifier 48, range 384, style 3072 and iconSizeSpec 24576, with 32768
     * forcing a compare. The defaults are EMPTY, DEFAULT_RANGE, Props.Primary and
     * LargeIconSize.INSTANCE.
     */
    public static final void drawDeterminate(
            Composer composer, Modifier2 modifier,
            IconSizeSpec iconSizeSpec, Props style, ClosedFloatingPointRange range,
            float value, int changed, int defaults) {
        IconSizeSpec size = iconSizeSpec;
        Props arcStyle = style;
        ClosedFloatingPointRange arcRange = range;
        Modifier2 arcModifier = modifier;
        int dirty;
        composer.startRestartGroup(-1947645232);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = MiscUtils.pickStride(composer.changed(value) ? 1 : 0) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= CommonUtils.sizeWithInstanceV(composer, modifier);
        }
        int rangeDefault = defaults & 4;
        if (rangeDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= CommonUtils.sizeWithPairV(composer, range);
        }
        int styleDefault = defaults & 8;
        if (styleDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= CommonUtils.sizeWithStyleV(composer, style);
        }
        int sizeDefault = defaults & 16;
        if (sizeDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= CommonHelpers.flagTo16384Or8192(StringUtil.changedOrForced(composer, iconSizeSpec, 32768 & changed) ? 1 : 0);
        }
        // Skipping needs the pattern 9362 under mask 9363, meaning the lower bit of all five slots
        // is set and bit 0 is clear, and a true getSkipping().
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                arcModifier = Modifier2.EMPTY;
            }
            if (rangeDefault != 0) {
                arcRange = ProgressEasings.DEFAULT_RANGE;
            }
            if (styleDefault != 0) {
                arcStyle = Props.Primary;
            }
            if (sizeDefault != 0) {
                size = LargeIconSize.INSTANCE;
            }
            float clamped =
                CommonHelpers.toFloat(RangesKt.coerceIn(Float.valueOf(value), (ClosedFloatingPointRange<Float>) arcRange));
            Number end = (Number) arcRange.getEndInclusive();
            // The sweep is the clamped value's share of the range times 360: in a range of 0 to 1,
            // 0.25 gives 90 degrees, and 1.5 clamps to 1 and gives 360.
            float sweep = (clamped - CommonHelpers.toFloat(arcRange.getStart())) / (end.floatValue() - CommonHelpers.toFloat(arcRange.getStart())) * 360.0f;
            // complete is true only when the clamped value equals the range end, so 1.5 in a range
            // of 0 to 1 counts as complete.
            float endValue = end.floatValue();
            // This uses the clamped value, so a value above the end compares the same as one
            // equal to it.
            boolean complete = StringUtil.isZero(clamped < endValue ? -1 : clamped == endValue ? 0 : 1);
            // Remapped into drawArc slots: style moves from 0x1C00 to 0x380, size from 0xE000 to
            // 0x1C00 and modifier from 0x70 to 0xE000. The fixed start angle gets the full slot 6,
            // and sweepAngle and isComplete stay 0, so drawArc compares them.
            int shifted = dirty >> 3;
            CircularProgress.drawArc(
                composer, arcModifier, size, arcStyle,
                -90.0f, sweep,
                shifted & 896 | 6 | shifted & 7168 | dirty << 9 & 57344,
                0, complete);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Holds the resolved modifier, size, style and range with the caller's original
            // changed and defaults bits.
            scope.block = new CircularProgressValueLambda(
                                arcModifier, size,
                                arcStyle, arcRange, value, changed, defaults);
        }
    }
}
