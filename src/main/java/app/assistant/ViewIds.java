package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

/** The counter view ids of rendered Garvoria views are taken from. */
public final class ViewIds {
    public static final AtomicInteger COUNTER = new AtomicInteger();

    private ViewIds() {
    }
}
