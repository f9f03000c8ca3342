package app.assistant;

import java.util.Objects;

/**
 * Setting up the layout node of a node group. The UI side installs how layout nodes are made and
 * updated: {@link #nodeFactory} (a no-argument function returning a new node) and the setters
 * {@link #setMeasurePolicy}, {@link #setLocalMap}, {@link #setCompositeKeyHash} and
 * {@link #setModifier} (two-argument functions (node, value)). A setter runs only when its value
 * differs from the one of the last pass; the value is kept in a slot of the node group.
 */
public final class ComposeNodeUtils {
    public static volatile Object nodeFactory;
    public static volatile Object setMeasurePolicy;
    public static volatile Object setLocalMap;
    public static volatile Object setCompositeKeyHash;
    public static volatile Object setModifier;

    private ComposeNodeUtils() {
    }

    static Object defaultNodeFactory() {
        Object factory = nodeFactory;
        if (factory == null) {
            throw new IllegalStateException("No layout node factory: set ComposeNodeUtils.nodeFactory");
        }
        return factory;
    }

    /** Applies block(node, value) when value differs from the last pass. */
    public static void set(Composer composer, Object value, Object block) {
        Object old = composer.rememberedValue();
        if (old == EmptyMarker.EMPTY || !Objects.equals(old, value)) {
            composer.updateRememberedValue(value);
            if (block != null) {
                composer.apply(value, block);
            }
        }
    }

    /** Sets the composite key hash through block, or through the installed setter when null. */
    public static void setCompositeKeyHash(Composer composer, Object unused, Object block, int hash) {
        set(composer, hash, twoArgument(block) ? block : setCompositeKeyHash);
    }

    /** Sets the locals and then the key hash; returns the key-hash setter (a BinaryAction). */
    public static <T> T setLocalMap(Composer composer, Object localMap, Object block, int hash) {
        set(composer, localMap, twoArgument(block) ? block : setLocalMap);
        set(composer, hash, setCompositeKeyHash);
        return cast(NodeConstants.setKeyHash);
    }

    /** Sets the modifier; returns the modifier setter (a BinaryAction). */
    public static <T> T setModifier(Composer composer, Object modifier, Object block) {
        set(composer, modifier, twoArgument(block) ? block : setModifier);
        return cast(NodeConstants.setNodeModifier);
    }

    /** Sets measure policy, locals, key hash and modifier of the current layout node. */
    public static void updateNode(Composer composer, Object measurePolicy, Object localMap, Object modifier, int hash) {
        set(composer, measurePolicy, setMeasurePolicy);
        set(composer, localMap, setLocalMap);
        set(composer, hash, setCompositeKeyHash);
        set(composer, modifier, setModifier);
    }

    public static void initNode(Composer composer, Object measurePolicy, Object localMap, Object modifier, int hash) {
        updateNode(composer, measurePolicy, localMap, modifier, hash);
    }

    public static void setLayout(Composer composer, Object measurePolicy, Object localMap, Object modifier, int hash) {
        updateNode(composer, measurePolicy, localMap, modifier, hash);
    }

    private static boolean twoArgument(Object block) {
        return block != null && ComposeCalls.isFunction(block, 2);
    }

    /** Opens a layout node: the materialized modifier and the measure policy set on a new node. */
    public static void startNode(Composer composer, ComposerImpl impl, MeasurePolicy policy, Modifier2 modifier) {
        Modifier2 materialized = ModifierComposer.materialize(composer, modifier);
        ComposerImpl.createNode(composer, impl, NodeConstants.nodeFactory);
        ComposeUpdater.setValue(composer, policy, NodeConstants.setPolicy);
        ComposeUpdater.setValue(composer, materialized, setModifier);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object setter) {
        return (T) setter;
    }
}
