package app.assistant;

/**
 * A pool that takes back items for reuse.
 */
public interface ItemPool {
    void release(PooledItem item);
}
