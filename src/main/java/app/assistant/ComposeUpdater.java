package app.assistant;

/**
 * Sets up the layout node of a node group (Compose's Updater), under the names the compiled
 * composables call: the same as {@link ComposeNodeUtils}.
 */
@SuppressWarnings("unchecked")
public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    /** Applies setter(node, value) when value differs from the last pass. */
    public static void set(Composer composer, Object value, Object setter) {
        ComposeNodeUtils.set(composer, value, setter);
    }

    public static void setValue(Composer composer, Object value, Object setter) {
        ComposeNodeUtils.set(composer, value, setter);
    }

    public static void update(Composer composer, Object value, Object setter) {
        ComposeNodeUtils.set(composer, value, setter);
    }

    /** Sets the locals and then the key hash; returns the key-hash setter. */
    public static <T> T hashedSlot(Composer composer, Object localMap, Object setter, int hash) {
        ComposeNodeUtils.setLocalMap(composer, localMap, setter, hash);
        return (T) NodeConstants.setKeyHash;
    }

    public static <T> T applyLocals(Composer composer, Object localMap, Object setter, int hash) {
        ComposeNodeUtils.setLocalMap(composer, localMap, setter, hash);
        return (T) NodeConstants.setKeyHash;
    }

    public static <T> T initWithHash(Composer composer, Object localMap, Object setter, int hash) {
        ComposeNodeUtils.setLocalMap(composer, localMap, setter, hash);
        return (T) NodeConstants.setKeyHash;
    }

    /** Sets the modifier; returns the modifier setter. */
    public static <T> T modifierSlot(Composer composer, Object modifier, Object setter) {
        ComposeNodeUtils.setModifier(composer, modifier, setter);
        return (T) NodeConstants.setNodeModifier;
    }

    public static <T> T applyModifier(Composer composer, Object modifier, Object setter) {
        ComposeNodeUtils.setModifier(composer, modifier, setter);
        return (T) NodeConstants.setNodeModifier;
    }

    public static <T> T updateModifier(Composer composer, Object modifier, Object setter) {
        ComposeNodeUtils.setModifier(composer, modifier, setter);
        return (T) NodeConstants.setNodeModifier;
    }

    /** Sets the composite key hash through setter (a function (node, hash)). */
    public static void setHashed(Composer composer, Object unused, Object setter, int hash) {
        ComposeNodeUtils.setCompositeKeyHash(composer, unused, setter, hash);
    }

    public static void applyKeyHash(Composer composer, Object unused, Object setter, int hash) {
        ComposeNodeUtils.setCompositeKeyHash(composer, unused, setter, hash);
    }

    public static void setWithHash(Composer composer, Object unused, Object setter, int hash) {
        ComposeNodeUtils.setCompositeKeyHash(composer, unused, setter, hash);
    }

    /** Sets measure policy, locals, key hash and modifier of the current layout node. */
    public static void applyNode(Composer composer, Object measurePolicy, Object localMap, Object modifier, int hash) {
        ComposeNodeUtils.updateNode(composer, measurePolicy, localMap, modifier, hash);
    }

    /** Sets locals, key hash and modifier of a layout node whose measure policy is set already. */
    public static void initNode(Composer composer, Object localMap, Object modifier, int hash) {
        ComposeNodeUtils.set(composer, localMap, ComposeNodeUtils.setLocalMap);
        ComposeNodeUtils.set(composer, hash, ComposeNodeUtils.setCompositeKeyHash);
        ComposeNodeUtils.set(composer, modifier, ComposeNodeUtils.setModifier);
    }
}
