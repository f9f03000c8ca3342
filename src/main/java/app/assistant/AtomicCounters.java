/*
 * Wraps one fixed-size AtomicIntegerArray of counters, sized at construction, with every slot
 * starting at zero.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicIntegerArray;

public final class AtomicCounters {

  public final AtomicIntegerArray counters;

  public AtomicCounters(int size) {
    this.counters = new AtomicIntegerArray(size);
  }
}
