/*
 * Holds a shared atomic id counter, seeded from Integer.MIN_VALUE, and a map of small integer keys
 * to synchronized lists.
 */
package app.assistant;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounters {
    public static final AtomicInteger nextId = SimpleFactories.atomicIntegerOf(Integer.MIN_VALUE);
    public static final Map counters = new SynchronizedIntListMap();
}
