package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The layout node's factory and setters (Compose's ComposeUiNode.Constructor, SetMeasurePolicy,
 * SetResolvedCompositionLocals...), under the names and types the compiled composables read. The
 * setters typed as one-argument functions are the key-hash and modifier updates the callers pass
 * where the composer takes its installed setter ({@link ComposeNodeUtils}); they do nothing alone.
 */
public final class NodeConstants {
    /** Makes a new layout node. */
    public static final NodeFactory nodeFactory = new NodeFactory();
    public static final NodeFactory Constructor = nodeFactory;
    public static final NodeFactory CONSTRUCTOR = nodeFactory;
    public static final NodeSetter setPolicy = new NodeSetter(0);
    public static final NodeSetter SetMeasurePolicy = setPolicy;
    public static final NodeSetter SET_MEASURE_POLICY = setPolicy;
    public static final NodeSetter setMeasurePolicy = setPolicy;
    public static final NodeSetter setLocalMap = new NodeSetter(1);
    public static final NodeSetter SetLocalMap = setLocalMap;
    public static final NodeSetter SET_LOCALS = setLocalMap;
    public static final NodeSetter setRoot = setLocalMap;
    /** Sets the composite key hash (what the composer's hash setters hand back). */
    public static final NodeSetter setKeyHash = new NodeSetter(2);
    /** Sets the modifier (what the composer's modifier setters hand back). */
    public static final NodeSetter setNodeModifier = new NodeSetter(3);
    public static final Function1 setHash = new NodeUpdate();
    public static final Function1 UPDATE_KEY_HASH = setHash;
    public static final Function1 updateBlock = setHash;
    public static final Function1 SetModifier = setHash;

    private NodeConstants() {
    }

    /** A function of no arguments that makes a layout node. */
    public static final class NodeFactory extends FunctionBase implements FloatSupplier, ComposeNodeFactory {
        public NodeFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return ComposeCalls.invoke(ComposeNodeUtils.defaultNodeFactory());
        }
    }

    /** A setter (node, value): 0 the measure policy, 1 the composition locals, 2 the key hash, 3 the modifier. */
    public static final class NodeSetter extends FunctionBase implements BinaryAction {
        public final int kind;

        public NodeSetter(int kind) {
            super(2);
            this.kind = kind;
        }

        @Override
        public Object invoke(Object node, Object value) {
            Object setter;
            switch (kind) {
                case 0:
                    setter = ComposeNodeUtils.setMeasurePolicy;
                    break;
                case 1:
                    setter = ComposeNodeUtils.setLocalMap;
                    break;
                case 2:
                    setter = ComposeNodeUtils.setCompositeKeyHash;
                    break;
                default:
                    setter = ComposeNodeUtils.setModifier;
                    break;
            }
            return ComposeCalls.invoke(setter, node, value);
        }
    }

    /** A one-argument update that leaves the node as it is. */
    public static final class NodeUpdate extends FunctionBase implements Function1<Object, Object> {
        public NodeUpdate() {
            super(1);
        }

        @Override
        public Object invoke(Object node) {
            return Unit.INSTANCE;
        }
    }
}
