/*
 * A one-argument function whose behaviour is picked by kind, reading a TransitionData or SpecPair
 * target together with packedSize. Kinds 0 and 1 look up the packed value for a state: the
 * section's current state uses packedSize, or overrideSize when that is set, and any other state
 * uses its StateHolder or 0. Kind 0 feeds the initial and target values to the keyframe spec and
 * falls back to a spring. Kinds 2 and up take a TransitionEdge and use the start or end holder's
 * callbacks to map the size or produce offsets.
 */
package app.assistant;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class OffsetAnimationLambda extends FunctionBase implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final long packedSize;

    public OffsetAnimationLambda(Object obj, long j, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.packedSize = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j;
        long j2 = this.packedSize;
        Object obj2 = this.target;
        // Kinds 0 to 3 have their own cases. Any other value, including a negative one, runs the
        // default size case.
        switch (this.kind) {
            case 0: {
                ComposeScopeState composeScopeState = (ComposeScopeState) obj;
                TransitionData transitionData = (TransitionData) obj2;
                long initialValue;
                // When the scope's current state equals the section's current state, the initial
                // value is packedSize, replaced by overrideSize unless that equals
                // TransitionConstants.UNSET.
                if (Preconditions2.areEqual(composeScopeState.currentState(), transitionData.sectionState.currentState())) {
                    initialValue = j2;
                    long j3 = transitionData.overrideSize;
                    if (j3 != TransitionConstants.UNSET) {
                        initialValue = j3;
                    }
                } else {
                    StateHolder stateHolder = (StateHolder) transitionData.sectionState.stateMap.get(composeScopeState.currentState());
                    // A state with no StateHolder in the map starts from a packed value of 0.
                    initialValue = stateHolder != null ? ((OffsetValue) stateHolder.getValue()).packed : 0L;
                }
                StateHolder stateHolder2 = (StateHolder) transitionData.sectionState.stateMap.get(composeScopeState.targetState());
                // The target lookup has no current-state special case, so only the map entry or 0
                // is used.
                long targetValue = stateHolder2 != null ? ((OffsetValue) stateHolder2.getValue()).packed : 0L;
                KeyframeSpec keyframeSpec = (KeyframeSpec) transitionData.specState.getValue();
                // The keyframe spec, when present and returning non-null, takes priority over the
                // spring fallback.
                if (keyframeSpec != null) {
                    Object spec = ((SpecLambdaHolder) keyframeSpec).function.invoke(new OffsetValue(initialValue), new OffsetValue(targetValue));
                    if (spec != null) {
                        return spec;
                    }
                }
                // Compose SpringSpec with damping ratio 1 (no bounce), stiffness 400 and no
                // visibility threshold.
                return new SpringSpec(1.0f, 400.0f, null);
            }
            case 1: {
                TransitionData transitionData2 = (TransitionData) obj2;
                // Uses the same rule as kind 0's initial value, but the argument itself is the
                // state and the result is returned wrapped.
                if (Preconditions2.areEqual(obj, transitionData2.sectionState.currentState())) {
                    j = j2;
                    long j4 = transitionData2.overrideSize;
                    if (j4 != TransitionConstants.UNSET) {
                        j = j4;
                    }
                } else {
                    StateHolder stateHolder3 = (StateHolder) transitionData2.sectionState.stateMap.get(obj);
                    j = stateHolder3 != null ? ((OffsetValue) stateHolder3.getValue()).packed : 0L;
                }
                return new OffsetValue(j);
            }
            case 2: {
                TransitionEdge transitionEdge = (TransitionEdge) obj;
                SpecPair specPair = (SpecPair) obj2;
                j = j2;
                int ordinal = transitionEdge.ordinal();
                // Ordinal 1 returns packedSize unchanged, ordinal 0 maps it through the start
                // holder, ordinal 2 through the end holder, and any other ordinal throws.
                if (ordinal != 1) {
                    SpecHolder specHolder;
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            specHolder = ((SpecWrapperB) specPair.end).holder;
                        } else {
                            throw Exceptions.noWhenBranchMatched();
                        }
                    } else {
                        specHolder = ((SpecWrapperA) specPair.start).holder;
                    }
                    SpecCallbacks specCallbacks = specHolder.callbacks;
                    // A holder without callbacks leaves the size as it is.
                    if (specCallbacks != null) {
                        j = ((OffsetValue) specCallbacks.offsetFunction.invoke(new OffsetValue(j))).packed;
                    }
                }
                return new OffsetValue(j);
            }
            case 3: {
                TransitionEdge transitionEdge1 = (TransitionEdge) obj;
                SpecPair specPair2 = (SpecPair) obj2;
                long j5 = 0;
                // An offset is computed only when both alignments are non-null and differ; every
                // other case returns 0.
                if (specPair2.alignment != null && SpecPair.alignmentOf(specPair2) != null && !Preconditions2.areEqual(specPair2.alignment, SpecPair.alignmentOf(specPair2))) {
                    int ordinal1 = transitionEdge1.ordinal();
                    // Ordinals 0 and 1 keep 0; only ordinal 2 computes an offset, and other
                    // ordinals throw.
                    if (ordinal1 != 1 && ordinal1 != 0) {
                        if (ordinal1 != 2) {
                            throw Exceptions.noWhenBranchMatched();
                        }
                        SpecCallbacks specCallbacks2 = ((SpecWrapperB) specPair2.end).holder.callbacks;
                        if (specCallbacks2 != null) {
                            // The end holder's callback turns packedSize into a second size, j6.
                            long j6 = ((OffsetValue) specCallbacks2.offsetFunction.invoke(new OffsetValue(j2))).packed;
                            Alignment alignment2 = SpecPair.alignmentOf(specPair2);
                            Preconditions2.checkNotNull(alignment2);
                            LayoutDirection contentDirection = LayoutDirection.Ltr;
                            // Both alignments are applied to packedSize and j6 with Ltr direction:
                            // first the one from alignmentOf, then the stored alignment field. The
                            // two results are then packed together.
                            long firstAlignedOffset = AlignmentOffsets.align(alignment2, contentDirection, j2, j6);
                            Alignment alignment3 = specPair2.alignment;
                            Preconditions2.checkNotNull(alignment3);
                            j5 = LongHolderFactory.packOffsets(firstAlignedOffset, AlignmentOffsets.align(alignment3, contentDirection, j2, j6));
                        }
                    }
                }
                return new LongHolderFactory(j5);
            }
            default: {
                TransitionEdge transitionEdge2 = (TransitionEdge) obj;
                SpecPair specPair3 = (SpecPair) obj2;
                SizeAnimation sizeAnimation = ((SpecWrapperA) specPair3.start).holder.sizeAnimation;
                // Both size functions run before the edge is checked; a holder without
                // sizeAnimation gives 0.
                long j8 = sizeAnimation != null ? ((LongHolderFactory) sizeAnimation.sizeFunction.invoke(new OffsetValue(j2))).packed : 0L;
                SizeAnimation sizeAnimation2 = ((SpecWrapperB) specPair3.end).holder.sizeAnimation;
                long j7 = sizeAnimation2 != null ? ((LongHolderFactory) sizeAnimation2.sizeFunction.invoke(new OffsetValue(j2))).packed : 0L;
                int ordinal2 = transitionEdge2.ordinal();
                // Ordinal 0 keeps the start result, ordinal 1 gives 0, ordinal 2 takes the end
                // result, and any other ordinal throws.
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            j8 = j7;
                        } else {
                            throw Exceptions.noWhenBranchMatched();
                        }
                    } else {
                        j8 = 0;
                    }
                }
                return new LongHolderFactory(j8);
            }
        }
    }
}
