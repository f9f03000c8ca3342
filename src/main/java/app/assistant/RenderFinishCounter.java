package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the tree renders finished. */
public final class RenderFinishCounter {
    public static final AtomicInteger COUNT = new AtomicInteger();

    private RenderFinishCounter() {
    }
}
