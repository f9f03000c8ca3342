package app.assistant;

/**
 * An event bundle that is reused: once its last reference is dropped, recycle empties it and gives
 * it back to EventBundlePool. parent is the bundle it was added to; such a bundle is not recycled.
 */
public class ReferenceCountedPool extends EventBundle {
    public ReferenceCountedPool parent;

    public static void recycle(EventBundle bundle) {
        bundle.clear();
        bundle.refCount.set(1);
        EventBundlePool.release((ReferenceCountedPool) bundle);
    }
}
