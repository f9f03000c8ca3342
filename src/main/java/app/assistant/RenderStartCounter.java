package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the tree renders started. */
public final class RenderStartCounter {
    public static final AtomicInteger COUNT = new AtomicInteger();

    private RenderStartCounter() {
    }
}
