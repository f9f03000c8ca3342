package app.assistant;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The composer: runs a root content lambda and keeps, per group position, the values its
 * composables remember.
 *
 * <p>The slot store is a tree of groups. A group is matched on the next pass by its key (and data
 * key) among the not yet visited children of its parent, so a group keeps its slots when the code
 * around it takes another branch; groups not visited again are removed and their remembered
 * values forgotten. Nodes are emitted through an {@link Applier} right away: node groups create
 * their node once and reuse it afterwards.
 *
 * <p>Each pass runs from the root. A restart group may be skipped ({@link #getSkipping()}) unless
 * it is new, its scope was invalidated (or one below it), or a provided local changed. State read
 * during composition ({@code androidx.compose.runtime} snapshot state) is recorded per restart
 * scope; a later write invalidates those scopes and calls the invalidation listener, after which
 * the owner calls {@link #recompose()}.
 *
 * <p>To render: {@code new ComposerImpl(applier)}, {@link #provideRoot} for the root locals,
 * {@link #setInvalidationListener}, then {@link #setContent(Object)} with a lambda
 * (composer, changed); {@link #recompose()} when told; {@link #dispose()} at the end. Layout nodes
 * come from the factory and setters in {@link ComposeNodeUtils}.
 */
public class ComposerImpl extends ComposerContextImpl {
    static final int ROOT_KEY = 100;
    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int PROVIDER_KEY = 201;
    static final int MOVABLE_KEY = 206;
    static final int REUSE_KEY = 207;

    /** One group of the slot tree. */
    static final class Group {
        final int key;
        final Object dataKey;
        final Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        boolean isNew = true;
        boolean isNode;
        boolean isRestart;
        boolean dirty;
        boolean enteredDirty;
        boolean nodeEntered;
        boolean pushedLocals;
        boolean providersInvalid;
        Object node;
        int insertIndex;
        int nodeCount;
        int slotCursor;
        int childCursor;
        int nodeCursor;
        int hash;
        RecomposeScopeImpl scope;

        Group(int key, Object dataKey, Group parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
        }
    }

    /** A remembered value that is told when it enters and leaves the composition. */
    private static final class RememberedObserver {
        final RememberObserver observer;

        RememberedObserver(RememberObserver observer) {
            this.observer = observer;
        }
    }

    private final Applier<Object> applier;
    private final Group root = new Group(ROOT_KEY, null, null);
    private Group current;
    private Object content;
    private SlotTable2 rootLocals = SlotTable2.EMPTY;
    private final ArrayList<RecomposeScopeImpl> scopeStack = new ArrayList<>();
    private final ArrayList<SlotTable2> localsStack = new ArrayList<>();
    private int invalidProviders;
    private boolean forceAll;
    private boolean composing;
    private boolean pending;
    private boolean disposed;
    private RecomposeScopeImpl lastEndedScope;
    private Runnable invalidationListener;
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private final ArrayList<Object> sideEffects = new ArrayList<>();
    private final Map<Object, Set<RecomposeScopeImpl>> readers = new IdentityHashMap<>();
    private final Object lock = new Object();
    private boolean scopesReleased;
    private ObserverHandle writeObserver;
    private ObserverHandle applyObserver;

    /** The compound key hash of the current group (the same value in three widths and names). */
    public long compoundKeyHash;
    public long compositeKeyHash;
    public long compoundKey;
    public long keyHash;
    /**
     * The context in which effects remembered by composables (LaunchedEffectImpl) run; the UI side
     * sets it to its main-thread dispatcher.
     */
    public kotlin.coroutines.CoroutineContext coroutineContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    /** True while the current group is composed for the first time. */
    public boolean inserting;
    public int groupNodeCount;
    public boolean reusing;
    public int reusingGroup = -1;
    public boolean skipEnabled = true;
    public boolean forceEnabled;
    public boolean forceRecomposeScopes;
    public boolean sourceMarkersEnabled;

    public ComposerImpl() {
        this(null);
    }

    /** applier receives the nodes; its current node at construction is the root. May be null. */
    @SuppressWarnings("unchecked")
    public ComposerImpl(Applier<?> applier) {
        this.applier = (Applier<Object>) applier;
        root.isNode = true;
        root.scope = new RecomposeScopeImpl(this, root);
        current = root;
    }

    // ---------------------------------------------------------------- composition

    /** Sets the root content (a lambda (composer, changed)) and composes it. */
    public void setContent(Object content) {
        this.content = content;
        markDirty(root);
        compose();
    }

    /** Values provided to the whole composition (for example the context and density). */
    public void provideRoot(ProvidedValue... values) {
        rootLocals = rootLocals.plus(values);
        invalidateAll();
    }

    /** Called (on any thread) when a state read by the composition changed; then call recompose. */
    public void setInvalidationListener(Runnable listener) {
        this.invalidationListener = listener;
    }

    public boolean hasInvalidations() {
        synchronized (lock) {
            return pending;
        }
    }

    /** Composes again the invalidated parts. Returns false when nothing was invalid. */
    public boolean recompose() {
        if (!hasInvalidations()) {
            return false;
        }
        compose();
        return true;
    }

    /** Makes the next pass compose every group again. */
    public void invalidateAll() {
        synchronized (lock) {
            forceAll = true;
            markDirty(root);
        }
        notifyInvalidated();
    }

    public boolean isComposing() {
        return composing;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Removes everything: nodes, remembered values (told they are forgotten) and observers. */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (writeObserver != null) {
            writeObserver.dispose();
            applyObserver.dispose();
        }
        if (applier != null && root.nodeCount > 0) {
            applier.onBeginChanges();
            applier.remove(0, root.nodeCount);
            applier.onEndChanges();
        }
        for (Group child : root.children) {
            disposeGroup(child);
        }
        root.children.clear();
        forgetSlots(root, 0);
        dispatchLifecycle();
        synchronized (lock) {
            readers.clear();
        }
    }

    private void compose() {
        if (disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        if (composing) {
            throw new IllegalStateException("Composition is already running");
        }
        if (content == null) {
            return;
        }
        registerObservers();
        composing = true;
        synchronized (lock) {
            pending = false;
        }
        boolean done = false;
        try {
            if (applier != null) {
                applier.onBeginChanges();
            }
            Snapshot.Companion.observe(this::onRead, null, () -> {
                composeRoot();
                return kotlin.Unit.INSTANCE;
            });
            done = true;
        } finally {
            if (!done && applier != null) {
                for (Group g = current; g != null; g = g.parent) {
                    if (g.isNode && g.nodeEntered) {
                        applier.up();
                        g.nodeEntered = false;
                    }
                }
            }
            if (applier != null) {
                applier.onEndChanges();
            }
            composing = false;
            forceAll = false;
            current = root;
            if (!done) {
                // A failed pass leaves no remembered-callbacks pending; compose it all again.
                Set<RememberObserver> pendingObservers = Collections.newSetFromMap(new IdentityHashMap<>());
                pendingObservers.addAll(remembering);
                clearPendingSlots(root, pendingObservers);
                remembering.clear();
                sideEffects.clear();
                markDirty(root);
            }
        }
        pruneReleasedReaders();
        dispatchLifecycle();
        if (hasInvalidations()) {
            notifyInvalidated();
        }
    }

    private void composeRoot() {
        scopeStack.clear();
        localsStack.clear();
        invalidProviders = 0;
        lastEndedScope = null;
        enter(root);
        scopeStack.add(root.scope);
        localsStack.add(rootLocals);
        root.nodeCursor = 0;
        ComposeCalls.invoke(content, this, 1);
        while (current != root) {
            endGroupInternal();
        }
        removeUnvisited(root);
        forgetSlots(root, root.slotCursor);
        int count = 0;
        for (Group c : root.children) {
            count += c.nodeCount;
        }
        root.nodeCount = count;
        root.isNew = false;
        updateKeyFields();
    }

    private void dispatchLifecycle() {
        ArrayList<RememberObserver> forgotten = new ArrayList<>(forgetting);
        ArrayList<RememberObserver> remembered = new ArrayList<>(remembering);
        ArrayList<Object> effects = new ArrayList<>(sideEffects);
        forgetting.clear();
        remembering.clear();
        sideEffects.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        for (RememberObserver r : remembered) {
            r.onRemembered();
        }
        for (Object effect : effects) {
            ComposeCalls.invoke(effect);
        }
    }

    // ---------------------------------------------------------------- state observation

    private void registerObservers() {
        if (writeObserver != null) {
            return;
        }
        writeObserver = Snapshot.Companion.registerGlobalWriteObserver(state -> {
            onStatesChanged(Collections.singleton(state));
            return kotlin.Unit.INSTANCE;
        });
        applyObserver = Snapshot.Companion.registerApplyObserver((changed, snapshot) -> {
            onStatesChanged(changed);
            return kotlin.Unit.INSTANCE;
        });
    }

    private kotlin.Unit onRead(Object state) {
        RecomposeScopeImpl scope = scopeStack.isEmpty() ? root.scope : scopeStack.get(scopeStack.size() - 1);
        synchronized (lock) {
            Set<RecomposeScopeImpl> scopes = readers.get(state);
            if (scopes == null) {
                scopes = Collections.newSetFromMap(new IdentityHashMap<>());
                readers.put(state, scopes);
            }
            scopes.add(scope);
        }
        return kotlin.Unit.INSTANCE;
    }

    private void onStatesChanged(Set<?> states) {
        boolean any = false;
        synchronized (lock) {
            for (Object state : states) {
                Set<RecomposeScopeImpl> scopes = readers.get(state);
                if (scopes != null) {
                    for (RecomposeScopeImpl scope : scopes) {
                        if (!scope.released) {
                            markDirty(scope.group);
                            any = true;
                        }
                    }
                }
            }
        }
        if (any) {
            notifyInvalidated();
        }
    }

    void invalidate(RecomposeScopeImpl scope) {
        synchronized (lock) {
            markDirty(scope.group);
        }
        notifyInvalidated();
    }

    private void markDirty(Group g) {
        synchronized (lock) {
            for (Group p = g; p != null; p = p.parent) {
                p.dirty = true;
            }
            g.dirty = true;
            pending = true;
        }
    }

    private void notifyInvalidated() {
        Runnable listener = invalidationListener;
        if (listener != null && !composing) {
            listener.run();
        }
    }

    // ---------------------------------------------------------------- groups

    private Group startGroupInternal(int key, Object dataKey) {
        lastEndedScope = null;
        Group parent = current;
        int index = parent.childCursor;
        ArrayList<Group> children = parent.children;
        Group found = null;
        for (int j = index; j < children.size(); j++) {
            Group c = children.get(j);
            if (c.key == key && Objects.equals(c.dataKey, dataKey)) {
                if (j != index) {
                    moveChild(parent, j, index);
                }
                found = c;
                break;
            }
        }
        if (found == null) {
            found = new Group(key, dataKey, parent);
            children.add(index, found);
        }
        parent.childCursor = index + 1;
        enter(found);
        return found;
    }

    private void enter(Group g) {
        g.slotCursor = 0;
        g.childCursor = 0;
        g.nodeEntered = false;
        synchronized (lock) {
            g.enteredDirty = g.dirty;
            g.dirty = false;
        }
        int parentHash = g.parent == null ? 0 : g.parent.hash;
        g.hash = Integer.rotateLeft(parentHash, 3) ^ g.key ^ (g.dataKey == null ? 0 : g.dataKey.hashCode());
        current = g;
        updateKeyFields();
    }

    private void endGroupInternal() {
        lastEndedScope = null;
        Group g = current;
        if (g == root) {
            throw new IllegalStateException("endGroup without a started group");
        }
        removeUnvisited(g);
        forgetSlots(g, g.slotCursor);
        int count = 0;
        if (g.isNode) {
            if (g.node != null) {
                count = 1;
                if (g.nodeEntered && applier != null) {
                    applier.up();
                    if (g.isNew) {
                        applier.insertBottomUp(g.insertIndex, g.node);
                    }
                }
            }
        } else {
            for (Group c : g.children) {
                count += c.nodeCount;
            }
        }
        g.nodeCount = count;
        g.isNew = false;
        if (g.isRestart && !scopeStack.isEmpty() && scopeStack.get(scopeStack.size() - 1) == g.scope) {
            scopeStack.remove(scopeStack.size() - 1);
        }
        if (g.pushedLocals) {
            g.pushedLocals = false;
            localsStack.remove(localsStack.size() - 1);
        }
        if (g.providersInvalid) {
            g.providersInvalid = false;
            invalidProviders--;
        }
        current = g.parent;
        updateKeyFields();
    }

    private void updateKeyFields() {
        Group g = current;
        compoundKeyHash = g.hash;
        compositeKeyHash = g.hash;
        compoundKey = g.hash;
        keyHash = g.hash;
        inserting = g.isNew;
    }

    /** The group whose node receives the nodes emitted inside g's children. */
    private Group nodeParentOf(Group g) {
        for (Group p = g; p != null; p = p.parent) {
            if (p.isNode) {
                return p;
            }
        }
        return root;
    }

    private void removeUnvisited(Group g) {
        while (g.children.size() > g.childCursor) {
            Group c = g.children.remove(g.childCursor);
            if (c.nodeCount > 0 && applier != null) {
                applier.remove(nodeParentOf(g).nodeCursor, c.nodeCount);
            }
            disposeGroup(c);
        }
    }

    private void moveChild(Group parent, int from, int to) {
        Group c = parent.children.get(from);
        if (c.nodeCount > 0 && applier != null) {
            int base = nodeParentOf(parent).nodeCursor;
            int fromIndex = base;
            for (int k = to; k < from; k++) {
                fromIndex += parent.children.get(k).nodeCount;
            }
            applier.move(fromIndex, base, c.nodeCount);
        }
        parent.children.remove(from);
        parent.children.add(to, c);
    }

    private void disposeGroup(Group g) {
        for (Group c : g.children) {
            disposeGroup(c);
        }
        forgetSlots(g, 0);
        if (g.scope != null) {
            g.scope.released = true;
            synchronized (lock) {
                scopesReleased = true;
            }
        }
    }

    /** Drops released scopes and empty entries from the readers, once per pass. */
    private void pruneReleasedReaders() {
        synchronized (lock) {
            if (!scopesReleased) {
                return;
            }
            scopesReleased = false;
            Iterator<Set<RecomposeScopeImpl>> it = readers.values().iterator();
            while (it.hasNext()) {
                Set<RecomposeScopeImpl> scopes = it.next();
                Iterator<RecomposeScopeImpl> si = scopes.iterator();
                while (si.hasNext()) {
                    if (si.next().released) {
                        si.remove();
                    }
                }
                if (scopes.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    /** Empties the slots of g and below that hold an observer not yet told it is remembered. */
    private static void clearPendingSlots(Group g, Set<RememberObserver> pendingObservers) {
        for (int i = 0; i < g.slots.size(); i++) {
            Object v = g.slots.get(i);
            if (v instanceof RememberedObserver && pendingObservers.contains(((RememberedObserver) v).observer)) {
                g.slots.set(i, EmptyMarker.EMPTY);
            }
        }
        for (Group c : g.children) {
            clearPendingSlots(c, pendingObservers);
        }
    }

    private void forgetSlots(Group g, int from) {
        for (int i = g.slots.size() - 1; i >= from; i--) {
            Object v = g.slots.remove(i);
            if (v instanceof RememberedObserver) {
                forgetting.add(((RememberedObserver) v).observer);
            }
        }
    }

    @Override
    public Composer startRestartGroup(int key) {
        Group g = startGroupInternal(key, null);
        g.isRestart = true;
        if (g.scope == null) {
            g.scope = new RecomposeScopeImpl(this, g);
        }
        scopeStack.add(g.scope);
        return this;
    }

    @Override
    public RecomposeScopeImpl endRestartGroup() {
        Group g = current;
        RecomposeScopeImpl scope = g.isRestart ? g.scope : null;
        endGroupInternal();
        lastEndedScope = scope;
        return scope;
    }

    @Override
    public RecomposeScopeImpl getScopeUpdate() {
        RecomposeScopeImpl scope = lastEndedScope;
        if (scope != null) {
            lastEndedScope = null;
            return scope;
        }
        return endRestartGroup();
    }

    @Override
    public void startReplaceableGroup(int key) {
        startGroupInternal(key, null);
    }

    @Override
    public void endReplaceableGroup() {
        endGroupInternal();
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroupInternal(key, null);
    }

    @Override
    public void endReplaceGroup() {
        endGroupInternal();
    }

    @Override
    public void startGroup(int key) {
        startGroupInternal(key, null);
    }

    @Override
    public void endGroup() {
        endGroupInternal();
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey);
    }

    @Override
    public void endMovableGroup() {
        endGroupInternal();
    }

    @Override
    public void startReusableGroup(int key, Object dataKey) {
        startGroupInternal(key, dataKey);
    }

    @Override
    public void endReusableGroup() {
        endGroupInternal();
    }

    @Override
    public void startDefaults() {
        startGroupInternal(DEFAULTS_KEY, null);
    }

    @Override
    public void endDefaults() {
        endGroupInternal();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return invalidProviders > 0 || forceAll;
    }

    @Override
    public boolean getSkipping() {
        Group g = current;
        return g.isRestart && !g.isNew && !g.enteredDirty && g.childCursor == 0
                && invalidProviders == 0 && !forceAll;
    }

    @Override
    public void skipToGroupEnd() {
        Group g = current;
        int nodes = 0;
        boolean dirtyBelow = false;
        for (int k = g.childCursor; k < g.children.size(); k++) {
            Group c = g.children.get(k);
            nodes += c.nodeCount;
            dirtyBelow |= c.dirty;
        }
        nodeParentOf(g).nodeCursor += nodes;
        g.childCursor = g.children.size();
        g.slotCursor = g.slots.size();
        if (dirtyBelow) {
            // Something below still has to be composed: keep the way to it marked.
            markDirty(g);
        }
    }

    @Override
    public boolean getInserting() {
        return current.isNew;
    }

    @Override
    public int getCompoundKeyHash() {
        return current.hash;
    }

    // ---------------------------------------------------------------- nodes

    @Override
    public void startNode() {
        Group g = startGroupInternal(NODE_KEY, null);
        g.isNode = true;
        g.nodeCursor = 0;
    }

    @Override
    public void startReusableNode() {
        startNode();
    }

    @Override
    public void createNode(Object factory) {
        Group g = current;
        if (!g.isNode) {
            throw new IllegalStateException("createNode outside a node group");
        }
        if (g.node != null) {
            useNode();
            return;
        }
        Object node = ComposeCalls.invoke(factory);
        g.node = node;
        Group parent = nodeParentOf(g.parent);
        g.insertIndex = parent.nodeCursor++;
        if (applier != null) {
            applier.insertTopDown(g.insertIndex, node);
            applier.down(node);
        }
        g.nodeEntered = true;
        g.nodeCursor = 0;
    }

    @Override
    public void useNode() {
        Group g = current;
        if (!g.isNode) {
            throw new IllegalStateException("useNode outside a node group");
        }
        if (g.node == null) {
            createNode(ComposeNodeUtils.defaultNodeFactory());
            return;
        }
        nodeParentOf(g.parent).nodeCursor++;
        if (applier != null) {
            applier.down(g.node);
        }
        g.nodeEntered = true;
        g.nodeCursor = 0;
    }

    @Override
    public void endNode() {
        endGroupInternal();
    }

    @Override
    public void apply(Object value, Object block) {
        ComposeCalls.invoke(block, getCurrentNode(), value);
    }

    @Override
    public Object getCurrentNode() {
        for (Group g = current; g != null; g = g.parent) {
            if (g.isNode && g.node != null) {
                return g.node;
            }
        }
        return applier != null ? applier.getCurrent() : null;
    }

    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return coroutineContext;
    }

    public Applier<Object> getApplier() {
        return applier;
    }

    /** Starts a node group and creates its node with factory, or takes the existing one. */
    private void startNodeWith(Object factory) {
        startNode();
        if (current.isNew || current.node == null) {
            createNode(factory);
        } else {
            useNode();
        }
    }

    // ---------------------------------------------------------------- slots

    @Override
    public Object rememberedValue() {
        Group g = current;
        if (g.slotCursor < g.slots.size()) {
            Object v = g.slots.get(g.slotCursor++);
            return v instanceof RememberedObserver ? ((RememberedObserver) v).observer : v;
        }
        g.slots.add(EmptyMarker.EMPTY);
        g.slotCursor++;
        return EmptyMarker.EMPTY;
    }

    @Override
    public void updateRememberedValue(Object value) {
        Group g = current;
        if (g.slotCursor == 0) {
            rememberedValue();
        }
        int i = g.slotCursor - 1;
        Object old = g.slots.get(i);
        Object oldValue = old instanceof RememberedObserver ? ((RememberedObserver) old).observer : old;
        if (oldValue == value) {
            return;
        }
        if (value instanceof RememberObserver) {
            RememberObserver observer = (RememberObserver) value;
            g.slots.set(i, new RememberedObserver(observer));
            remembering.add(observer);
        } else {
            g.slots.set(i, value);
        }
        if (old instanceof RememberedObserver) {
            forgetting.add(((RememberedObserver) old).observer);
        }
    }

    /** Writes value into the next slot without remember callbacks; true when it differs. */
    private boolean changedSlot(Object value, boolean identity) {
        Group g = current;
        Object old = rememberedValue();
        boolean changed = old == EmptyMarker.EMPTY || (identity ? old != value : !Objects.equals(old, value));
        if (changed) {
            int i = g.slotCursor - 1;
            Object prev = g.slots.set(i, value);
            if (prev instanceof RememberedObserver) {
                forgetting.add(((RememberedObserver) prev).observer);
            }
        }
        return changed;
    }

    @Override
    public boolean changed(Object value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(boolean value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(char value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(byte value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(short value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(int value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(long value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(float value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changed(double value) {
        return changedSlot(value, false);
    }

    @Override
    public boolean changedInstance(Object value) {
        return changedSlot(value, true);
    }

    /** True when invalidations wait for the next pass. */
    public boolean hasPendingChanges() {
        return hasInvalidations();
    }

    // ---------------------------------------------------------------- locals, scopes, effects

    @Override
    public Object consume(CompositionLocal local) {
        SlotTable2 locals = localsStack.isEmpty() ? rootLocals : localsStack.get(localsStack.size() - 1);
        return locals.read(local);
    }

    @Override
    public void startProviders(ProvidedValue... values) {
        SlotTable2 parent = getCurrentCompositionLocalMap();
        Group g = startGroupInternal(PROVIDER_KEY, null);
        SlotTable2 locals = parent.plus(values);
        Object previous = rememberedValue();
        if (previous instanceof SlotTable2 && !((SlotTable2) previous).sameValues(locals)) {
            g.providersInvalid = true;
            invalidProviders++;
        }
        if (!(previous instanceof SlotTable2) || !((SlotTable2) previous).sameValues(locals)) {
            updateRememberedValue(locals);
        } else {
            locals = (SlotTable2) previous;
        }
        localsStack.add(locals);
        g.pushedLocals = true;
    }

    @Override
    public void endProviders() {
        endGroupInternal();
    }

    @Override
    public SlotTable2 getCurrentCompositionLocalMap() {
        return localsStack.isEmpty() ? rootLocals : localsStack.get(localsStack.size() - 1);
    }

    @Override
    public RecomposeScopeImpl getRecomposeScope() {
        return scopeStack.isEmpty() ? root.scope : scopeStack.get(scopeStack.size() - 1);
    }

    @Override
    public void recordSideEffect(Object effect) {
        sideEffects.add(effect);
    }

    // ---------------------------------------------------------------- static helpers of the call sites

    /** Reads a composition local at the composer's position. */
    @SuppressWarnings("unchecked")
    public static <T> T consume(ComposerImpl composer, CompositionLocal local) {
        return (T) composer.consume(local);
    }

    @SuppressWarnings("unchecked")
    public static <T> T consume(CompositionLocal local, Composer composer) {
        return (T) composer.consume(local);
    }

    public static <T> T consumeLocal(CompositionLocal local, Composer composer) {
        return consume(local, composer);
    }

    public static <T> T consumeLocal(ComposerImpl composer, CompositionLocal local) {
        return consume(composer, local);
    }

    public static <T> T consumeLocalFrom(ComposerImpl composer, CompositionLocal local) {
        return consume(composer, local);
    }

    public static <T> T consumeContext(ComposerImpl composer, CompositionLocal local) {
        return consume(composer, local);
    }

    public static <T> T consumeFrom(CompositionLocal local, Composer composer) {
        return consume(local, composer);
    }

    public static <T> T readLocal(ComposerImpl composer, CompositionLocal local) {
        return consume(composer, local);
    }

    public static <T> T readLocal(CompositionLocal local, Composer composer) {
        return consume(local, composer);
    }

    public static <T> T readLocalValue(CompositionLocal local, Composer composer) {
        return consume(local, composer);
    }

    /** Reads are tracked by consume itself; nothing more to record. */
    public static void recordLocalUsage(ComposerImpl composer, CompositionLocal local) {
    }

    /** Stores value in the slot just read by rememberedValue. */
    public static void updateRememberedValue(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void rememberValue(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void storeRememberedValue(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void storeRemembered(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void updateAnchored(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void updateRemembered(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void updateValue(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void recordSlot(Composer composer, Object value) {
        composer.updateRememberedValue(value);
    }

    public static void recordSideEffect(Composer composer, Object effect) {
        composer.recordSideEffect(effect);
    }

    /** Closes the innermost group, a node group included (the flag is not needed for that). */
    public static void end(ComposerImpl composer, boolean isNode) {
        composer.endGroupInternal();
    }

    public static void endGroup(Composer composer) {
        composer.endGroup();
    }

    public static void endReplaceableGroup(Composer composer) {
        composer.endGroup();
    }

    public static void endNode(ComposerImpl composer) {
        composer.endGroupInternal();
    }

    /** Closes the innermost group and then every node group directly around it. */
    public static void endNodes(ComposerImpl composer) {
        composer.endGroupInternal();
        while (composer.current != composer.root && composer.current.isNode) {
            composer.endGroupInternal();
        }
    }

    public static void endRestartNode(ComposerImpl composer) {
        endNodes(composer);
    }

    public static void endRestartRootNode(ComposerImpl composer) {
        endNodes(composer);
    }

    /** Skips the rest of the current group and closes it. */
    public static void skipCurrentGroup(Composer composer) {
        composer.skipToGroupEnd();
        composer.endGroup();
    }

    public static void skipReaderToGroupEnd(ComposerImpl composer) {
        composer.skipToGroupEnd();
    }

    public static void startMovableGroup(ComposerImpl composer, Object dataKey, Object sourceInfo, int key, int unused) {
        composer.startMovableGroup(key, dataKey);
    }

    /** Starts a node group with a node made by factory (or the existing node). */
    public static void createNode(Composer composer, ComposerImpl impl, Object factory) {
        impl.startNodeWith(factory);
    }

    public static void startNodeWith(Composer composer, ComposerImpl impl, Object factory) {
        impl.startNodeWith(factory);
    }

    public static void emitNode(Composer composer, ComposerImpl impl, Object factory) {
        impl.startNodeWith(factory);
    }

    public static void beginNodeWith(Composer composer, ComposerImpl impl, Object factory) {
        impl.startNodeWith(factory);
    }

    public static void updateNode(Composer composer, ComposerImpl impl, Object factory) {
        impl.startNodeWith(factory);
    }

    /** Starts a layout node group, with the node factory of {@link ComposeNodeUtils}. */
    public static void startNode(Composer composer, ComposerImpl impl) {
        impl.startNodeWith(ComposeNodeUtils.defaultNodeFactory());
    }

    public static void useNode(Composer composer, ComposerImpl impl) {
        startNode(composer, impl);
    }

    public static void beginNode(Composer composer, ComposerImpl impl) {
        startNode(composer, impl);
    }

    public static void startLayout(Composer composer, ComposerImpl impl) {
        startNode(composer, impl);
    }

    public static void startReusable(Composer composer, ComposerImpl impl) {
        startNode(composer, impl);
    }

    public static void recordBarrier(Composer composer, ComposerImpl impl) {
        startNode(composer, impl);
    }

    public static void updateComposition(Composer composer, ComposerImpl impl) {
        startNode(composer, impl);
    }

    public static int compoundKeyHash(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    public static int compositeKeyHash(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    public static int currentCompoundKeyHash(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    public static int currentCompositeKeyHash(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    public static int getCompoundKeyHash(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    public static int compositeKeyHashOf(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    public static int currentCompoundKey(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    public static int currentGroup(ComposerImpl composer) {
        return composer.getCompoundKeyHash();
    }

    /** The locals in force at the composer's position. */
    public static SlotTable2 currentLocalMap(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 currentLocals(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 currentCompositionLocalMap(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 getCurrentCompositionLocalMap(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 getLocalMap(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 localMap(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 currentSlotTable(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 getSlotTable(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    public static SlotTable2 slotTable(ComposerImpl composer) {
        return composer.getCurrentCompositionLocalMap();
    }

    /** The values remembered in the root group and its children, in order (for tests and tools). */
    public List<Object> rootSlots() {
        ArrayList<Object> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(Group g, List<Object> out) {
        for (Object v : g.slots) {
            out.add(v instanceof RememberedObserver ? ((RememberedObserver) v).observer : v);
        }
        for (Group c : g.children) {
            collect(c, out);
        }
    }

    /**
     * Ends the content of a reusable group that is inactive on this pass (Compose's
     * deactivateToEndGroup): nothing may have been emitted in the group yet. Its content is not
     * composed, so the group's end removes its nodes and forgets what it remembered; when it was
     * inactive already (changed false) the group is only skipped.
     */
    public void deactivateToEndGroup(boolean changed) {
        if (groupNodeCount != 0) {
            throw new IllegalStateException("No nodes can be emitted before calling deactivateToEndGroup");
        }
        if (!inserting && !changed) {
            skipToGroupEnd();
        }
    }

    /** Makes the composer keep what the inspector reads (parameter and source information). */
    public void collectParameterInformation() {
        forceRecomposeScopes = true;
        sourceMarkersEnabled = true;
    }

    private androidx.compose.runtime.tooling.CompositionData compositionData;

    /** The groups of this composition as tools read them (Compose's compositionData), made once. */
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        if (compositionData == null) {
            compositionData = new GroupData(root);
        }
        return compositionData;
    }

    /** A group of the slot tree as a CompositionGroup: its key, node, remembered slots and children. */
    private static final class GroupData implements androidx.compose.runtime.tooling.CompositionGroup {
        private final Group group;

        GroupData(Group group) {
            this.group = group;
        }

        @Override
        public Object getKey() {
            return group.key;
        }

        @Override
        public String getSourceInfo() {
            return null;
        }

        @Override
        public Object getNode() {
            return group.node;
        }

        @Override
        public Iterable<Object> getData() {
            ArrayList<Object> data = new ArrayList<>();
            for (Object v : group.slots) {
                data.add(v instanceof RememberedObserver ? ((RememberedObserver) v).observer : v);
            }
            return data;
        }

        @Override
        public Iterable<androidx.compose.runtime.tooling.CompositionGroup> getCompositionGroups() {
            ArrayList<androidx.compose.runtime.tooling.CompositionGroup> groups = new ArrayList<>();
            for (Group child : group.children) {
                groups.add(new GroupData(child));
            }
            return groups;
        }

        @Override
        public boolean isEmpty() {
            return group.children.isEmpty();
        }

        @Override
        public Object getIdentity() {
            return group;
        }
    }
}
