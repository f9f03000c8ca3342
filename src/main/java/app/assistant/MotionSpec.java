/*
 * Bundles five animation specs, two floats and a seed, and at construction derives two composed
 * flows from them. Default takes its timed specs from ColorScheme.Default's easings and uses a
 * snap for rotation. Instant snaps every spec. equals and hashCode cover only the eight
 * constructor inputs. The two derived flows are built from those inputs alone, so equal inputs
 * give equivalent specs.
 */
package app.assistant;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SnapSpec;

public final class MotionSpec extends AccessConfigBase {
    public static final MotionSpec Default;
    public static final MotionSpec Instant;
    public final SpecWrapperA offsetFlow;
    public final FiniteAnimationSpec offsetSpec;
    public final FiniteAnimationSpec velocitySpec;
    public final FiniteAnimationSpec rotationSpec;
    public final FiniteAnimationSpec fadeSpec;
    public final SpecWrapperB scaleFlow;
    public final FiniteAnimationSpec sizeSpec;
    public final float dampingRatio;
    public final float stiffnessThreshold;
    public final long seed;

    static {
        ColorScheme colorScheme = ColorScheme.Default;
        Easing background = colorScheme.background;
        // The background easing is shared by the offset, fade and size specs, while the velocity
        // spec below uses primary.
        ShadowOffset enterOffset = new ShadowOffset(background, 200, 0);
        ShadowOffset velocityOffset = new ShadowOffset(colorScheme.primary, 400, 0);
        SnapSpec rotationSnap = new SnapSpec(0);
        ShadowOffset fadeOffset = new ShadowOffset(background, 150, 0);
        ShadowOffset sizeOffset = new ShadowOffset(background, 150, 0);
        // Both presets get this same seed, so they differ only in their specs and floats.
        long sharedSeed = MiscUtils.emptyLong();
        Default = new MotionSpec(enterOffset, velocityOffset, rotationSnap, fadeOffset, sizeOffset, 1.2f, 0.02f, sharedSeed);
        // Every slot is a SnapSpec(0), and both floats are 1.0f.
        Instant = new MotionSpec(new SnapSpec(0), new SnapSpec(0), new SnapSpec(0), new SnapSpec(0), new SnapSpec(0), 1.0f, 1.0f, sharedSeed);
    }

    public MotionSpec(FiniteAnimationSpec offsetSpec, FiniteAnimationSpec velocitySpec, FiniteAnimationSpec rotationSpec, FiniteAnimationSpec fadeSpec, FiniteAnimationSpec sizeSpec, float dampingRatio, float stiffnessThreshold, long seed) {
        super(0);
        this.offsetSpec = offsetSpec;
        this.velocitySpec = velocitySpec;
        this.rotationSpec = rotationSpec;
        this.fadeSpec = fadeSpec;
        this.sizeSpec = sizeSpec;
        this.dampingRatio = dampingRatio;
        this.stiffnessThreshold = stiffnessThreshold;
        this.seed = seed;
        // offsetFlow chains three stages in order: the offset flow from offsetSpec, a spring flow
        // from velocitySpec with dampingRatio and ColorConstants.DefaultColor, and then a holder
        // wrapping a SizeAnimation over rotationSpec.
        SpecWrapperA offsetFlowOf = FlowFactory.offsetFlowOf(offsetSpec);
        long j = ColorConstants.DefaultColor;
        // this is passed to ColorState after the eight inputs are assigned, so those values can be
        // read from it. offsetFlow and scaleFlow are not yet assigned at that point.
        this.offsetFlow = offsetFlowOf.andThen(FlowFactory.springFlowOf(velocitySpec, dampingRatio, j)).andThen(new SpecWrapperA(new SpecHolder(null, new SizeAnimation(rotationSpec, new ColorState(this, 7)), null, null, Preconditions2.emptyEntryMap(), false)));
        SpecWrapperB scaleFlowOf = FlowFactory.scaleFlowOf(fadeSpec, stiffnessThreshold);
        SpecWrapperB identity = SpecWrapperB.None;
        // scaleFlow starts from fadeSpec scaled by stiffnessThreshold. It then appends a SizeFlow
        // over sizeSpec that reuses dampingRatio and the same DefaultColor constant.
        this.scaleFlow = scaleFlowOf.andThen(new SpecWrapperB(new SpecHolder(null, null, null, new SizeFlow(sizeSpec, dampingRatio, j), Preconditions2.emptyEntryMap(), false)));
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MotionSpec)) {
            return false;
        }
        MotionSpec motionSpec = (MotionSpec) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        return Preconditions2.areEqual(this.offsetSpec, motionSpec.offsetSpec) && Preconditions2.areEqual(this.velocitySpec, motionSpec.velocitySpec) && Preconditions2.areEqual(this.rotationSpec, motionSpec.rotationSpec) && Preconditions2.areEqual(this.fadeSpec, motionSpec.fadeSpec) && Preconditions2.areEqual(this.sizeSpec, motionSpec.sizeSpec) && Float.compare(this.dampingRatio, motionSpec.dampingRatio) == 0 && Float.compare(this.stiffnessThreshold, motionSpec.stiffnessThreshold) == 0 && this.seed == motionSpec.seed;
    }

    public final int hashCode() {
        // Hashes the specs in declaration order, then the two floats, then the seed, matching the
        // fields compared in equals.
        return CommonUtils.combineHash(this.seed, StringUtil.combineFloatHash(StringUtil.combineFloatHash(StringUtil.combineObjectHash(this.sizeSpec, StringUtil.combineObjectHash(this.fadeSpec, StringUtil.combineObjectHash(this.rotationSpec, StringUtil.combineObjectHash(this.velocitySpec, CommonHelpers.hashOf(this.offsetSpec))))), this.dampingRatio), this.stiffnessThreshold));
    }
}
