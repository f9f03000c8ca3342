/*
 * Holds listeners in a copy-on-write list, so iteration sees a snapshot even while the list is
 * changed.
 */
package app.assistant;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry implements Listeners {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
