/*
 * Shared atomic counters, seeded with 10000 for request ids and 20000 for notification ids.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounters2 {
    public static final AtomicInteger requestIds = SimpleFactories.atomicIntegerOf(10000);
    public static final AtomicInteger notificationIds = SimpleFactories.atomicIntegerOf(20000);
}
