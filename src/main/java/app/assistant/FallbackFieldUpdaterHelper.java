/*
 * Holds five AtomicReferenceFieldUpdaters, for a waiter's thread and next fields and for a
 * result's waiters, listeners and value fields. This class extends AtomicHelperBase, not
 * AtomicHelper, so AtomicHelper's casts to FieldUpdaterHelper never reach these fields.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FallbackFieldUpdaterHelper extends AtomicHelperBase {
  public final AtomicReferenceFieldUpdater threadUpdater;
  public final AtomicReferenceFieldUpdater nextUpdater;
  public final AtomicReferenceFieldUpdater waitersUpdater;
  public final AtomicReferenceFieldUpdater listenersUpdater;
  public final AtomicReferenceFieldUpdater valueUpdater;

  /**
   * Arguments are stored in the order thread, next, waiters, listeners, value; since the updaters
   * are raw types, swapping two only shows up at runtime.
   */
  public FallbackFieldUpdaterHelper(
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
