package app.assistant;

import android.view.View;

import androidx.compose.runtime.AbstractApplier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A node of the composed layout tree (Compose's LayoutNode): its children, its measure policy and
 * its modifier, set by the composition through the node factory and setters that
 * {@link #install()} hands to the composer. A host view lays the tree out; while attached every
 * node knows that view as its owner.
 */
public class ElementNode extends ComposeHost implements ViewOwner, LayoutInfo {
    /** Makes a new node: the composer's node factory. */
    public static final Function0<ElementNode> CONSTRUCTOR = ElementNode::new;
    public static final Function2<ElementNode, Object, Unit> SET_MEASURE_POLICY = (node, value) -> {
        node.measurePolicy = value;
        return Unit.INSTANCE;
    };
    public static final Function2<ElementNode, Object, Unit> SET_MODIFIER = (node, value) -> {
        node.modifier = value != null ? (Modifier2) value : Modifier2.Companion;
        return Unit.INSTANCE;
    };
    public static final Function2<ElementNode, Object, Unit> SET_LOCAL_MAP = (node, value) -> {
        node.localMap = value;
        return Unit.INSTANCE;
    };
    public static final Function2<ElementNode, Object, Unit> SET_COMPOSITE_KEY_HASH = (node, value) -> {
        node.compositeKeyHash = value instanceof Number ? ((Number) value).intValue() : 0;
        return Unit.INSTANCE;
    };

    public final List<ElementNode> children = new ArrayList<>();
    public ElementNode parent;
    /** A {@link LayoutPolicy}, or null for a node that stacks its children (a box). */
    public Object measurePolicy;
    public Modifier2 modifier = Modifier2.Companion;
    public Object localMap;
    public int compositeKeyHash;
    /** The hosting view while attached. */
    public View owner;
    public int width;
    public int height;
    public boolean placed;

    /** Makes the composer build trees of these nodes with row and column policies. */
    public static void install() {
        ComposeNodeUtils.nodeFactory = CONSTRUCTOR;
        ComposeNodeUtils.setMeasurePolicy = SET_MEASURE_POLICY;
        ComposeNodeUtils.setModifier = SET_MODIFIER;
        ComposeNodeUtils.setLocalMap = SET_LOCAL_MAP;
        ComposeNodeUtils.setCompositeKeyHash = SET_COMPOSITE_KEY_HASH;
        MemoizationScope.policyFactory = LayoutPolicy.FACTORY;
    }

    /** Emits a node without children at the composer's position (Compose's Layout). */
    public static void emit(Composer composer, Object measurePolicy, Modifier2 modifier) {
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ComposeNodeUtils.set(composer, measurePolicy, SET_MEASURE_POLICY);
        ComposeNodeUtils.set(composer, modifier, SET_MODIFIER);
        composer.endNode();
    }

    public void insertAt(int index, ElementNode child) {
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent");
        }
        child.parent = this;
        children.add(index, child);
        if (owner != null) {
            child.attach(owner);
        }
    }

    public void removeAt(int index, int count) {
        for (int i = index + count - 1; i >= index; i--) {
            ElementNode child = children.remove(i);
            if (owner != null) {
                child.detach();
            }
            child.parent = null;
        }
    }

    /** Moves count children from from to to, where to is an index before the move. */
    public void move(int from, int to, int count) {
        if (from == to) {
            return;
        }
        List<ElementNode> moved = new ArrayList<>(children.subList(from, from + count));
        children.subList(from, from + count).clear();
        int dest = from > to ? to : to - count;
        children.addAll(dest, moved);
    }

    /** Attaches this subtree to the host view. */
    public void attach(View view) {
        if (owner != null) {
            throw new IllegalStateException("Cannot attach " + this + " as it already is attached");
        }
        owner = view;
        for (ElementNode child : children) {
            child.attach(view);
        }
    }

    /** Detaches this subtree from its host view. */
    public void detach() {
        for (ElementNode child : children) {
            child.detach();
        }
        owner = null;
        placed = false;
    }

    @Override
    public ComposeHost parentHost() {
        return parent;
    }

    /** The node's semantics changed: the host view tells accessibility its content changed. */
    public void invalidateSemantics() {
        if (owner != null) {
            owner.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    /** The first element of the modifier that is an instance of type, or null. */
    public <T> T findElement(Class<T> type) {
        Object found = modifier.foldIn(null, (acc, element) ->
                acc == null && type.isInstance(element) ? element : acc);
        return type.cast(found);
    }

    /** Every element of the modifier that is an instance of type, first to last. */
    public <T> List<T> findElements(Class<T> type) {
        List<T> found = new ArrayList<>();
        modifier.foldIn(found, (acc, element) -> {
            if (type.isInstance(element)) {
                found.add(type.cast(element));
            }
            return acc;
        });
        return found;
    }

    @Override
    public View getOwnerView() {
        return owner;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isPlaced() {
        return placed;
    }

    @Override
    public boolean isAttached() {
        return owner != null;
    }

    @Override
    public LayoutInfo getParentInfo() {
        return parent;
    }

    @Override
    public String toString() {
        return "ElementNode(children=" + children.size() + ", policy=" + measurePolicy + ", modifier=" + modifier + ")";
    }

    /** Applies the composer's node changes to a tree of these nodes. */
    public static final class Applier extends AbstractApplier<ElementNode> {
        public Applier(ElementNode root) {
            super(root);
        }

        @Override
        public void insertTopDown(int index, ElementNode instance) {
            getCurrent().insertAt(index, instance);
        }

        @Override
        public void insertBottomUp(int index, ElementNode instance) {
            // Inserted top-down: the parent is already in the tree when its children arrive.
        }

        @Override
        public void remove(int index, int count) {
            getCurrent().removeAt(index, count);
        }

        @Override
        public void move(int from, int to, int count) {
            getCurrent().move(from, to, count);
        }

        @Override
        protected void onClear() {
            getRoot().removeAt(0, getRoot().children.size());
        }
    }
}
