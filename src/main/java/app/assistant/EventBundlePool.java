package app.assistant;

import java.util.ArrayDeque;

/** Hands out event bundles holding one reference, reusing the recycled ones. */
public final class EventBundlePool {
    private static final ArrayDeque<ReferenceCountedPool> free = new ArrayDeque<>();

    public ReferenceCountedPool obtain() {
        synchronized (free) {
            ReferenceCountedPool bundle = free.poll();
            return bundle != null ? bundle : new ReferenceCountedPool();
        }
    }

    static void release(ReferenceCountedPool bundle) {
        synchronized (free) {
            free.push(bundle);
        }
    }
}
