/*
 * Per-thread value with lazy initialization. get returns the calling thread's value and runs the
 * initializer on that thread's first read unless set came first. set overwrites the value for the
 * calling thread only. The main thread keeps its holder in a plain field. Other threads share a
 * ConcurrentHashMap keyed by thread id, and this class never removes entries from it.
 */
package app.assistant;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ThreadLocalCache {
    public LazyValue value;
    public final FloatSupplier initializer;
    public final Lazy2 cache;

    public ThreadLocalCache() {
        // The default initializer yields null.
        this(ThreadConstants.DEFAULT_PROVIDER);
    }

    public ThreadLocalCache(FloatSupplier floatSupplier) {
        this.initializer = floatSupplier;
        // The map is built lazily, only when a thread other than the main thread first asks for
        // its holder.
        this.cache = Preconditions2.lazyOf(ConcurrentMapFactory.INSTANCE);
    }

    private final LazyValue getLocalHolder() {
        LazyValue lazyValue;
        long currentThreadId = MiscUtils.currentThreadId();
        // The main thread uses a plain field, other threads share a map keyed by thread id
        if (currentThreadId == ThreadConstants.MAIN_THREAD_ID) {
            LazyValue lazyValue2 = this.value;
            // The field is read and written without locking; only the main thread reaches this
            // branch.
            if (lazyValue2 == null) {
                LazyValue lazyValue3 = new LazyValue(0);
                this.value = lazyValue3;
                lazyValue = lazyValue3;
            } else {
                lazyValue = lazyValue2;
            }
        } else {
            ConcurrentMap concurrentMap = (ConcurrentHashMap) this.cache.getValue();
            Long lValueOf = Long.valueOf(currentThreadId);
            Object objPutIfAbsent = concurrentMap.get(lValueOf);
            Object obj = objPutIfAbsent;
            if (objPutIfAbsent == null) {
                LazyValue lazyValue4 = new LazyValue(0);
                // If two calls race, putIfAbsent returns the holder that won, and the loser's new
                // holder is dropped, so each thread id keeps one holder.
                Object objPutIfAbsent2 = concurrentMap.putIfAbsent(lValueOf, lazyValue4);
                obj = lazyValue4;
                if (objPutIfAbsent2 != null) {
                    obj = objPutIfAbsent2;
                }
            }
            LazyValue lazyValue5 = (LazyValue) obj;
            lazyValue = lazyValue5;
        }
        return lazyValue;
    }

    public final Object get() {
        LazyValue localHolder = getLocalHolder();
        // isSet separates a stored null from an uninitialized value, so a null result does not
        // rerun the initializer.
        if (!localHolder.isSet) {
            localHolder.value = this.initializer.invoke();
            localHolder.isSet = true;
        }
        return localHolder.value;
    }

    public final void set(Object obj) {
        LazyValue localHolder = getLocalHolder();
        localHolder.value = obj;
        localHolder.isSet = true;
    }
}
