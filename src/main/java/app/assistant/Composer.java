package app.assistant;

/**
 * The composer that compiled composables call: groups, remembered slots, change checks, skipping,
 * nodes and composition locals. The one implementation is {@link ComposerImpl}. Several members
 * are kept under more than one name because the call sites use them so (the short A* names, and
 * names such as {@code skipping()} or {@code updateScope()}); each alias does exactly what its
 * main member does.
 */
public interface Composer extends ComposerContext, ChangeTracker {

    /** The value {@link #rememberedValue()} returns for a slot that holds nothing yet. */
    Object Empty = EmptyMarker.EMPTY;

    // Groups

    /** Starts a group that can be restarted on its own; closed by {@link #endRestartGroup()}. */
    Composer startRestartGroup(int key);

    /**
     * Closes the restart group and returns its scope, whose {@code block} the caller sets to the
     * lambda that runs the function again.
     */
    RecomposeScopeImpl endRestartGroup();

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    void startReplaceGroup(int key);

    void endReplaceGroup();

    void startGroup(int key);

    void endGroup();

    /** Starts a group matched by {@code dataKey} as well as key, so it keeps its slots when moved. */
    void startMovableGroup(int key, Object dataKey);

    void endMovableGroup();

    void startReusableGroup(int key, Object dataKey);

    void endReusableGroup();

    /** Starts the group holding the default-argument expressions of a function. */
    void startDefaults();

    void endDefaults();

    /** True when default arguments must be computed again although the caller's flags say not. */
    boolean getDefaultsInvalid();

    /** True when the current restart group may be skipped: nothing it depends on has changed. */
    boolean getSkipping();

    /** Keeps everything in the current group as it was and moves to its end. */
    void skipToGroupEnd();

    /** True while the current group is being composed for the first time. */
    boolean getInserting();

    int getCompoundKeyHash();

    // Nodes

    /** Starts a node group; follow it with {@link #createNode} when inserting, else {@link #useNode}. */
    void startNode();

    void startReusableNode();

    /** Creates the node of the current node group with the factory (a no-argument function). */
    void createNode(Object factory);

    /** Takes the existing node of the current node group as the current node. */
    void useNode();

    void endNode();

    /** Applies {@code block(node, value)} to the current node. */
    void apply(Object value, Object block);

    /** The node of the innermost node group, or the root node. */
    Object getCurrentNode();

    // Slots

    /** Returns the next slot of the current group, or {@link #Empty} when it holds nothing. */
    Object rememberedValue();

    /** Stores {@code value} in the slot {@link #rememberedValue()} just returned. */
    void updateRememberedValue(Object value);

    /** Stores value in the next slot and tells whether it differs (by equals) from the last one. */
    boolean changed(Object value);

    boolean changed(boolean value);

    boolean changed(char value);

    boolean changed(byte value);

    boolean changed(short value);

    boolean changed(int value);

    boolean changed(long value);

    boolean changed(float value);

    boolean changed(double value);

    /** Like {@link #changed(Object)} but compares by identity. */
    boolean changedInstance(Object value);

    // Locals, scopes, effects

    /** Reads a composition local: the nearest provided value, else the local's default. */
    Object consume(CompositionLocal local);

    /** Starts a group in which the given values (ProvidedValue) are provided; see {@link #endProviders}. */
    void startProviders(ProvidedValue... values);

    void endProviders();

    /** The locals in force at this point. */
    SlotTable2 getCurrentCompositionLocalMap();

    /** The scope of the innermost restart group, or the root scope. */
    RecomposeScopeImpl getRecomposeScope();

    /** Runs effect (a no-argument function) after the current composition has been applied. */
    void recordSideEffect(Object effect);

    // Aliases used by the call sites

    default RecomposeScopeImpl updateScope() {
        return endRestartGroup();
    }

    /**
     * The scope of the restart group just closed by {@link #endRestartGroup()}; when none was
     * closed since, closes the current restart group and returns its scope.
     */
    RecomposeScopeImpl getScopeUpdate();

    /** Closes the innermost group; the key is not checked. */
    default void endGroup(int key) {
        endGroup();
    }

    default boolean isSkipping() {
        return getSkipping();
    }

    default boolean skipping() {
        return getSkipping();
    }

    default void skipGroup() {
        skipToGroupEnd();
    }

    default boolean isDefaultsInvalid() {
        return getDefaultsInvalid();
    }

    default boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }

    default Object nextSlot() {
        return rememberedValue();
    }

    /** Remembers a launched lambda in the slot just read. */
    default void schedule(Object value) {
        updateRememberedValue(value);
    }

    default boolean changedInt(int value) {
        return changed(value);
    }

    default boolean changedBoolean(boolean value) {
        return changed(value);
    }

    default boolean changedFlag(boolean value) {
        return changed(value);
    }

    default boolean checkFlag(boolean value) {
        return changed(value);
    }

    default boolean changedState(Object value) {
        return changed(value);
    }

    default boolean changedValue(Object value) {
        return changed(value);
    }

    default boolean changedObject(Object value) {
        return changed(value);
    }

    default boolean matchesValue(Object value) {
        return changed(value);
    }

    default boolean isChanged(Object value) {
        return changed(value);
    }

    default boolean isBooleanChanged(boolean value) {
        return changed(value);
    }

    default boolean changedIdentity(Object value) {
        return changedInstance(value);
    }

    default boolean isInstanceChanged(Object value) {
        return changedInstance(value);
    }
}
