package app.assistant;

import java.lang.ref.WeakReference;

/**
 * Lets an {@link AssetViewModel} reach the state holder that composes its content, without keeping
 * the holder alive: once the holder is gone, clearing the view model has nothing to drop.
 */
public final class AssetLoaderCallback {
    public final WeakReference<ComposableContent> holder;

    public AssetLoaderCallback(ComposableContent holder) {
        this.holder = new WeakReference<>(holder);
    }

    /** Drops the state saved for key from the holder, if it still exists. */
    public void removeState(Object key) {
        ComposableContent content = holder.get();
        if (content != null) {
            content.remove(key);
        }
    }
}
