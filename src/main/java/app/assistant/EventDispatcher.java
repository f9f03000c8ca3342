/*
 * Sends each annotation call on to every registered listener, where each listener is itself an
 * EventDispatcher. All annotate methods follow the same steps: ask snapshotListeners for a set,
 * return at once on null, then call the same-named method with the same arguments on each element.
 * The lock on the listener set covers only the emptiness check and the JoinUtils.copySet call, so
 * listener calls run outside it. A listener that has its own listeners passes the call on again.
 */
package app.assistant;

import java.util.Iterator;
import java.util.Set;

// Forwards each call to a snapshot of the registered listeners; a missing or
// empty listener set makes every call a no-op.
public final class EventDispatcher {
    public static volatile EventDispatcher instance;
    /**
     * Reads in this class lock on this set object itself, so code that adds or removes listeners
     * must lock on the same set.
     */
    public final Set listeners = SimpleFactories.newLinkedHashSet();

    public static final NoOpToken PLACEHOLDER = new NoOpToken(0);

    /**
     * Returns null rather than an empty set, and every annotate method relies on that null check
     * to skip iteration.
     */
    private final Set snapshotListeners() {
        Set set = this.listeners;
        synchronized (set) {
            if (set.isEmpty()) {
                return null;
            }
            Set copy = JoinUtils.copySet(set);
            return copy;
        }
    }

    /**
     * A dispatcher reachable from its own listener set, directly or through other listeners, makes
     * these calls recurse without end.
     */
    public final void annotateInt(int markerId, int value) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateInt(markerId, value);
        }
    }

    public final void annotateIntLong(int markerId, long value) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateIntLong(markerId, value);
        }
    }

    /**
     * The three trailing values go to each listener unchanged, in the same order as received.
     */
    public final void annotateIntLongLongShort(int markerId, long a, long b, short c) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateIntLongLongShort(markerId, a, b, c);
        }
    }

    public final void annotateIntStringLong(int markerId, String key, long value) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateIntStringLong(markerId, key, value);
        }
    }

    public final void annotateIntStringLongEnd(int markerId, String key, long value) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateIntStringLongEnd(markerId, key, value);
        }
    }

    public final void annotateIntStringString(int markerId, String key, String value) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateIntStringString(markerId, key, value);
        }
    }

    public final void annotateIntStringBoolean(int markerId, String key, boolean value) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateIntStringBoolean(markerId, key, value);
        }
    }

    public final void annotateIntStringArray(int markerId, String key, String[] value) {
        Set<EventDispatcher> listeners = snapshotListeners();
        if (listeners == null) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((EventDispatcher) it.next()).annotateIntStringArray(markerId, key, value);
        }
    }
}
