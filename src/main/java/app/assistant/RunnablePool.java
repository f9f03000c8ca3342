/*
 * Holds a resizable array of PooledNativeRunnable slots and a count of slots in use, plus the pool
 * and listener it was built with.
 */
package app.assistant;

import com.facebook.common.jniexecutors.PooledNativeRunnable;

import java.lang.reflect.Array;

public final class RunnablePool {
    public final Class runnableClass;
    public final int minCapacity;
    public long stamp;
    public int size;
    public final PoolBase pool;
    public final PoolListener listener;
    public Object[] entries;
    public final int maxCapacity;
    public final int growthStep;

    public RunnablePool(PoolBase base, PoolListener listener) {
        this.runnableClass = PooledNativeRunnable.class;
        // The bounds work out to 16 minimum, 1024 maximum and a growth step of 16; the array
        // starts at the minimum length.
        this.minCapacity = Math.max(16, 0);
        this.maxCapacity = Math.max(this.minCapacity, 1024);
        this.growthStep = Math.max(16, 1);
        this.pool = base;
        this.listener = listener;
        this.entries = (Object[]) Array.newInstance(PooledNativeRunnable.class, this.minCapacity);
    }

    /**
     * Resizes to exactly i slots, keeping the first min(old length, i) entries and clamping size:
     * shrinking 16 slots holding 12 to 8 keeps entries 0 to 7 and sets size to 8.
     */
    public static void grow(RunnablePool target, int i) {
        Object[] os = (Object[]) Array.newInstance(PooledNativeRunnable.class, i);
        System.arraycopy(target.entries, 0, os, 0, Math.min(target.entries.length, i));
        target.entries = os;
        target.size = Math.min(target.size, i);
    }
}
