package app.assistant;

/**
 * A fixed-size pool of reusable instances, not thread-safe ({@link SynchronizedPool} adds a lock).
 * acquire hands out the most recently released instance, or null when the pool is empty; release
 * keeps an instance while there is room and rejects one that is already in the pool.
 */
public class SimplePool {
    private final Object[] pool;
    private int poolSize;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    /** The last released instance, taken out of the pool, or null when the pool is empty. */
    public Object acquire() {
        if (poolSize <= 0) {
            return null;
        }
        int last = poolSize - 1;
        Object instance = pool[last];
        pool[last] = null;
        poolSize--;
        return instance;
    }

    /**
     * Puts the instance back; false when the pool is full (the instance is then dropped).
     *
     * @throws IllegalStateException when the same instance is already in the pool
     */
    public boolean release(Object instance) {
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize] = instance;
            poolSize++;
            return true;
        }
        return false;
    }
}
