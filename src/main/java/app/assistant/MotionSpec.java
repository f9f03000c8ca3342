package app.assistant;

/**
 * Bundles the per-channel motion specs with a damping ratio, a stiffness threshold and a seed.
 * Equality and hashing use only these eight constructor inputs, never the two derived flows.
 */
public final class MotionSpec extends AccessConfigBase {
    public static final MotionSpec Default;
    public static final MotionSpec Instant;
    public final OffsetFlow offsetFlow;
    public final Spec offsetSpec;
    public final Spec velocitySpec;
    public final Spec rotationSpec;
    public final Spec fadeSpec;
    public final ScaleFlow scaleFlow;
    public final Spec sizeSpec;
    public final float dampingRatio;
    public final float stiffnessThreshold;
    public final long seed;

    static {
        ColorScheme colorScheme = ColorScheme.Default;
        ShadowShape background = colorScheme.background;
        ShadowOffset enterOffset = new ShadowOffset(background, 200, 0);
        ShadowOffset velocityOffset = new ShadowOffset(colorScheme.primary, 400, 0);
        SnapSpec rotationSnap = new SnapSpec(0);
        ShadowOffset fadeOffset = new ShadowOffset(background, 150, 0);
        ShadowOffset sizeOffset = new ShadowOffset(background, 150, 0);
        long sharedSeed = MiscUtils.emptyLong();
        // Default and Instant share one seed, so they differ only in their specs and the two float
        // values.
        Default = new MotionSpec(enterOffset, velocityOffset, rotationSnap, fadeOffset, sizeOffset, 1.2f, 0.02f, sharedSeed);
        // Every channel is a zero-argument snap and both floats are 1.0.
        Instant = new MotionSpec(new SnapSpec(0), new SnapSpec(0), new SnapSpec(0), new SnapSpec(0), new SnapSpec(0), 1.0f, 1.0f, sharedSeed);
    }

    public MotionSpec(Spec offsetSpec, Spec velocitySpec, Spec rotationSpec, Spec fadeSpec, Spec sizeSpec, float dampingRatio, float stiffnessThreshold, long seed) {
        super(0);
        this.offsetSpec = offsetSpec;
        this.velocitySpec = velocitySpec;
        this.rotationSpec = rotationSpec;
        this.fadeSpec = fadeSpec;
        this.sizeSpec = sizeSpec;
        this.dampingRatio = dampingRatio;
        this.stiffnessThreshold = stiffnessThreshold;
        this.seed = seed;
        OffsetFlow offsetFlowOf = FlowFactory.offsetFlowOf(offsetSpec);
        long j = ColorConstants.DefaultColor;
        // Builds the chain in a fixed order: the offset flow, then a spring from velocitySpec and
        // dampingRatio, then a wrapper around rotationSpec. The ColorState is given this while
        // scaleFlow is still unassigned.
        this.offsetFlow = offsetFlowOf.andThen(FlowFactory.springFlowOf(velocitySpec, dampingRatio, j)).andThen(new OffsetSpecWrapper(new SpecHolder(null, null, null, new SizeAnimation(rotationSpec, new ColorState(this, 7)), Preconditions2.emptyEntryMap(), false)));
        ScaleFlow scaleFlowOf = FlowFactory.scaleFlowOf(fadeSpec, stiffnessThreshold);
        ScaleFlow identity = ScaleFlow.Identity;
        // Applies the fade flow first, then a size flow that reuses dampingRatio and the same
        // default colour.
        this.scaleFlow = scaleFlowOf.andThen(new ScaleSpecWrapper(new SpecHolder(null, null, new SizeFlow(sizeSpec, dampingRatio, j), null, Preconditions2.emptyEntryMap(), false)));
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MotionSpec)) {
            return false;
        }
        MotionSpec motionSpec = (MotionSpec) other;
        return Preconditions2.areEqual(this.offsetSpec, motionSpec.offsetSpec) && Preconditions2.areEqual(this.velocitySpec, motionSpec.velocitySpec) && Preconditions2.areEqual(this.rotationSpec, motionSpec.rotationSpec) && Preconditions2.areEqual(this.fadeSpec, motionSpec.fadeSpec) && Preconditions2.areEqual(this.sizeSpec, motionSpec.sizeSpec) && Float.compare(this.dampingRatio, motionSpec.dampingRatio) == 0 && Float.compare(this.stiffnessThreshold, motionSpec.stiffnessThreshold) == 0 && this.seed == motionSpec.seed;
    }

    public final int hashCode() {
        return CommonUtils.combineHash(this.seed, StringUtil.combineFloatHash(StringUtil.combineFloatHash(StringUtil.combineObjectHash(this.sizeSpec, StringUtil.combineObjectHash(this.fadeSpec, StringUtil.combineObjectHash(this.rotationSpec, StringUtil.combineObjectHash(this.velocitySpec, CommonHelpers.hashOf(this.offsetSpec))))), this.dampingRatio), this.stiffnessThreshold));
    }
}
