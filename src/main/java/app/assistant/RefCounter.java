package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

/** A count of references held; actions wait for it to drop to zero. */
public final class RefCounter {
    public final AtomicInteger count = new AtomicInteger();
}
