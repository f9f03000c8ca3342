/*
 * Holds runnables until markReady and then runs them; afterwards runOrQueue runs each runnable at
 * once on the calling thread. Both methods hold the object's monitor, so a queued runnable and a
 * direct one never run at the same time.
 */
package app.assistant;

import java.util.Iterator;
import java.util.List;

public final class DeferredRunnableQueue {
  public boolean ready;
  public final List pending = ValueHelpers.newArrayList();

  public final void runOrQueue(Runnable runnable) {
    Preconditions2.checkNotNullAt(runnable, 0);
    synchronized (this) {
      if (ready) {
        runnable.run();
      } else {
        pending.add(runnable);
      }
    }
  }

  public final void markReady() {
    synchronized (this) {
      ready = true;
      // The list is copied and cleared before the loop; the copy is then walked in insertion order
      // while the monitor is held.
      List list = JoinUtils.snapshotOf(pending);
      pending.clear();
      Iterator it = list.iterator();
      while (it.hasNext()) {
        ValueHelpers.runNext(it);
      }
    }
  }
}
