/*
 * Carries out field writes and compare-and-set steps on WaiterNode and SettableResult in one of
 * two ways. When the instance is an UnsafeHelper, it writes fields directly and performs each
 * compare-and-set inside the SettableResult's monitor. Otherwise it casts itself to
 * FieldUpdaterHelper and uses that class's AtomicReferenceFieldUpdaters, so any other subclass
 * fails here with ClassCastException.
 */
package app.assistant;

public abstract class AtomicHelper {
  /**
   * On the updater path lazySet gives an ordered write that other threads may see later than a
   * volatile write; setThread below works the same way.
   */
  public void setNext(WaiterNode waiter, WaiterNode newValue) {
    if (this instanceof UnsafeHelper) {
      waiter.next = newValue;
      return;
    }
    ((FieldUpdaterHelper) this).nextUpdater.lazySet(waiter, newValue);
  }

  public void setThread(WaiterNode waiter, Thread newValue) {
    if (this instanceof UnsafeHelper) {
      waiter.thread = newValue;
      return;
    }
    ((FieldUpdaterHelper) this).threadUpdater.lazySet(waiter, newValue);
  }

  /**
   * Roles follow position, not name: update.listeners is compared by reference with future and, on
   * a match, replaced with expect. casWaiters uses the same order.
   */
  public boolean casListeners(
      ListenerNode future, ListenerNode expect, SettableResult update) {
    if (this instanceof UnsafeHelper) {
      synchronized (update) {
        boolean generateCancellationCauses = SettableResult.GENERATE_CANCELLATION_CAUSES;
        if (update.listeners != future) {
          return false;
        }
        update.listeners = expect;
        return true;
      }
    }
    return AtomicUtil.casField(update, future, expect, ((FieldUpdaterHelper)this).listenersUpdater);
  }

  public boolean casWaiters(WaiterNode future, WaiterNode expect, SettableResult update) {
    if (this instanceof UnsafeHelper) {
      synchronized (update) {
        boolean generateCancellationCauses = SettableResult.GENERATE_CANCELLATION_CAUSES;
        if (update.waiters != future) {
          return false;
        }
        update.waiters = expect;
        return true;
      }
    }
    return AtomicUtil.casField(update, future, expect, ((FieldUpdaterHelper)this).waitersUpdater);
  }

  /**
   * Here the SettableResult comes first: future.value is compared by reference with expect and set
   * to update on a match.
   */
  public boolean casValue(SettableResult future, Object expect, Object update) {
    if (this instanceof UnsafeHelper) {
      synchronized (future) {
        boolean generateCancellationCauses = SettableResult.GENERATE_CANCELLATION_CAUSES;
        if (future.value != expect) {
          return false;
        }
        future.value = update;
        return true;
      }
    }
    return AtomicUtil.casField(future, expect, update, ((FieldUpdaterHelper)this).valueUpdater);
  }
}
