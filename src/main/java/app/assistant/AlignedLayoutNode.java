/*
 * Per-node measure and placement state linking a LayoutNode to its owner's lookahead pass.
 * setMeasureResult records a new CacheEntry: it packs the entry's width and height into the node
 * size and copies its alignment map into alignmentLines, clearing the lookahead delegate's
 * alignment holder when that map changes. placeAt routes its position through updateSize, which
 * stores it in measuredSize and invalidates the node and the lookahead before any remeasure, then
 * places through either the lookahead delegate or the wrapper delegate. calculateOffsetFrom walks
 * parent wrappers up to a target and folds their stored values together. The intrinsic-size,
 * density and direction queries forward to a custom measurer, the compose host or the layout node.
 */
package app.assistant;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class AlignedLayoutNode extends Payload implements MeasureScope, OrderedItem {

    /**
     * Last result given to setMeasureResult; the next result is compared against it so alignment
     * work only happens on a change.
     */
    public CacheEntry measureResult;
    public final LayoutNode layoutNode;
    /**
     * Created lazily on the first alignment change and then reused: setMeasureResult clears and
     * refills this same map rather than replacing it.
     */
    public Map alignmentLines;
    public final ObjectSet coordinator;
    /**
     * Despite the name, placeAt writes its position argument here through updateSize, and
     * calculateOffsetFrom combines these values up the parent chain.
     */
    public long measuredSize = 0L;

    public final MeasurableDelegate measurableDelegate;

    public AlignedLayoutNode(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.measurableDelegate = new MeasurableDelegate(this);
        ObjectSet emptyContainer = HashConstants.EMPTY_MEMO;
        this.coordinator = ObjectSet.create();
    }

    /**
     * Returns the wrapper of the node's parent; the not-null checks fail when the node has no
     * parent or the parent has no wrapper.
     */
    public static AlignedLayoutNode findWrapper(LayoutNode layoutNode) {
        LayoutNode parent = layoutNode.parent;
        Preconditions2.checkNotNull(parent);
        AlignedLayoutNode wrapper = parent.getWrapper();
        Preconditions2.checkNotNull(wrapper);
        return wrapper;
    }

    public static final void setMeasureResult(CacheEntry newResult, AlignedLayoutNode node) {
        // A null result resets the size to 0; otherwise width and height are packed into one long
        // by CommonUtils.packIntsAlt.
        node.setSize(newResult != null ? CommonUtils.packIntsAlt(newResult.getWidth(), newResult.getHeight()) : 0L);

        if (!Preconditions2.areEqual(node.measureResult, newResult) && newResult != null) {
            // Groups as (stored map non-empty) or (new map non-empty), so copying is skipped only
            // when both are empty.
            if (node.alignmentLines != null && !node.alignmentLines.isEmpty() || !newResult.getMap().isEmpty()) {

                Map newAlignmentLines = newResult.getMap();
                if (!Preconditions2.areEqual(newAlignmentLines, node.alignmentLines)) {
                    // Precondition: the owner's lookahead pass must have a delegate whenever
                    // alignment lines actually change, otherwise checkNotNull fails.
                    LookaheadPass lookaheadPass = node.layoutNode.owner.lookaheadPass;
                    LookaheadDelegate delegate = lookaheadPass.delegate;
                    Preconditions2.checkNotNull(delegate);
                    delegate.alignmentHolder.clear();

                    Map currentAlignmentLines = node.alignmentLines;
                    if (currentAlignmentLines == null) {
                        currentAlignmentLines = ObjectFactories.newLinkedHashMap();
                        node.alignmentLines = currentAlignmentLines;
                    }
                    // Clearing before putAll drops lines that are absent from the new map, so the
                    // stored lines mirror the latest result.
                    currentAlignmentLines.clear();
                    currentAlignmentLines.putAll(newAlignmentLines);
                }
            }
        }

        // Stored last and unconditionally, so a null result also replaces the previous one.
        node.measureResult = newResult;
    }

    public static final void updateSize(AlignedLayoutNode node, long newSize) {
        // Invalidation runs only when the value really changes; a repeated call with the same
        // value goes straight to the validity check.
        if (node.measuredSize != newSize) {
            node.measuredSize = newSize;
            LayoutNode layoutNode = node.layoutNode;

            LookaheadDelegate delegate = layoutNode.owner.lookaheadPass.delegate;
            if (delegate != null) {
                delegate.invalidateLookahead();
            }

            Payload.invalidateNode(layoutNode);
        }

        // Runs whether or not the value changed, so a node left invalid is remeasured through its
        // wrapper delegate even on a repeated position.
        if (!((Payload) node).isValid) {
            MeasureScope wrapperDelegate = node.getWrapperDelegate();
            node.measure(wrapperDelegate);
        }
    }

    @Override
    public final void placeAt(Function1 function, float zIndex, long position) {
        AlignedLayoutNode node = this;
        updateSize(node, position);

        // Shallow placement stops after the size update. PlacingNode instances are placed by the
        // lookahead delegate, which must exist, and the method returns early.
        if (!node.isShallowPlacing) {
            if (node instanceof PlacingNode) {
                LookaheadPass lookaheadPass = node.layoutNode.owner.lookaheadPass;
                LookaheadDelegate delegate = lookaheadPass.delegate;
                Preconditions2.checkNotNull(delegate);
                delegate.placeInLookahead();
                return;
            }

            node.getWrapperDelegate().placeSelf();
        }
    }

    /**
     * Precondition: targetNode must be reachable by walking parent wrappers, or the walk reaches a
     * null parent and checkNotNull fails. Returns 0 when this is already the target.
     */
    public final long calculateOffsetFrom(AlignedLayoutNode targetNode, boolean includeChildren) {
        long offset = 0L;
        AlignedLayoutNode currentNode = this;

        while (!Preconditions2.areEqual(currentNode, targetNode)) {
            // With includeChildren true, nodes flagged isLookingAhead add nothing; with false,
            // every node on the path is combined in. The target itself is never included.
            if (!((Payload) currentNode).isLookingAhead || !includeChildren) {
                offset = LongHolderFactory.combineOffsets(offset, currentNode.measuredSize);
            }

            LayoutNode parent = currentNode.layoutNode.parent;
            Preconditions2.checkNotNull(parent);
            currentNode = parent.getWrapper();
            Preconditions2.checkNotNull(currentNode);
        }

        return offset;
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // Custom measure nodes ask their delegate's measurer, passing the delegate's parent
        // wrapper. Other nodes use the policy held in the compose host's state, with the root
        // node's measure policy and the current constraints. The other three intrinsic queries
        // follow the same split.
        if (this instanceof CustomMeasureNode) {
            CustomMeasureNode node = (CustomMeasureNode) this;
            CustomMeasureDelegate delegate = node.delegate;
            AlignedLayoutNode wrapper = findWrapper(delegate);
            return delegate.measurer.minIntrinsicWidth(wrapper, node, height);
        } else {
            ComposeHost host = ComposeHostInner.forOwner(this.layoutNode.owner);
            CompositionContext kernel = (CompositionContext) host.policyState.getValue();
            ComposeHostInner inner = host.host;
            return kernel.minIntrinsicWidth(inner.rootNode.measurePolicy, inner.getLayoutConstraints(), height);
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        if (this instanceof CustomMeasureNode) {
            CustomMeasureNode node = (CustomMeasureNode) this;
            CustomMeasureDelegate delegate = node.delegate;
            AlignedLayoutNode wrapper = findWrapper(delegate);
            return delegate.measurer.minIntrinsicHeight(wrapper, node, width);
        } else {
            ComposeHost host = ComposeHostInner.forOwner(this.layoutNode.owner);
            CompositionContext kernel = (CompositionContext) host.policyState.getValue();
            ComposeHostInner inner = host.host;
            return kernel.minIntrinsicHeight(inner.rootNode.measurePolicy, inner.getLayoutConstraints(), width);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        if (this instanceof CustomMeasureNode) {
            CustomMeasureNode node = (CustomMeasureNode) this;
            CustomMeasureDelegate delegate = node.delegate;
            AlignedLayoutNode wrapper = findWrapper(delegate);
            return delegate.measurer.maxIntrinsicWidth(wrapper, node, height);
        } else {
            ComposeHost host = ComposeHostInner.forOwner(this.layoutNode.owner);
            CompositionContext kernel = (CompositionContext) host.policyState.getValue();
            ComposeHostInner inner = host.host;
            return kernel.maxIntrinsicWidth(inner.rootNode.measurePolicy, inner.getLayoutConstraints(), height);
        }
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        if (this instanceof CustomMeasureNode) {
            CustomMeasureNode node = (CustomMeasureNode) this;
            CustomMeasureDelegate delegate = node.delegate;
            AlignedLayoutNode wrapper = findWrapper(delegate);
            return delegate.measurer.maxIntrinsicHeight(wrapper, node, width);
        } else {
            ComposeHost host = ComposeHostInner.forOwner(this.layoutNode.owner);
            CompositionContext kernel = (CompositionContext) host.policyState.getValue();
            ComposeHostInner inner = host.host;
            return kernel.maxIntrinsicHeight(inner.rootNode.measurePolicy, inner.getLayoutConstraints(), width);
        }
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutNode.owner.layoutDirection;
    }
}
