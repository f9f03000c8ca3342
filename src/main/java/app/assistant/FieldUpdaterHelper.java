/*
 * Supplies the five AtomicReferenceFieldUpdaters used by AtomicHelper's non-UnsafeHelper path.
 * threadUpdater and nextUpdater serve its lazySet writes, and waitersUpdater, listenersUpdater and
 * valueUpdater serve its compare-and-set calls.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterHelper extends AtomicHelper {
  public final AtomicReferenceFieldUpdater threadUpdater;
  public final AtomicReferenceFieldUpdater nextUpdater;
  public final AtomicReferenceFieldUpdater waitersUpdater;
  public final AtomicReferenceFieldUpdater listenersUpdater;
  public final AtomicReferenceFieldUpdater valueUpdater;

  /**
   * Arguments are stored in the order thread, next, waiters, listeners, value, and AtomicHelper
   * picks each updater by field name.
   */
  public FieldUpdaterHelper(
      AtomicReferenceFieldUpdater waiterThreadUpdater,
      AtomicReferenceFieldUpdater waiterNextUpdater,
      AtomicReferenceFieldUpdater waitersUpdater,
      AtomicReferenceFieldUpdater listenersUpdater,
      AtomicReferenceFieldUpdater valueUpdater) {
    this.threadUpdater = waiterThreadUpdater;
    this.nextUpdater = waiterNextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }
}
