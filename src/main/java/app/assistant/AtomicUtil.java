package app.assistant;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUtil {
    private AtomicUtil() {
    }

    /**
     * Sets the updater's field of target from expect to update. A compare-and-set that fails while
     * the field still holds expect is retried, so false means the field held another value.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean casField(Object target, Object expect, Object update, AtomicReferenceFieldUpdater updater) {
        do {
            if (updater.compareAndSet(target, expect, update)) {
                return true;
            }
        } while (updater.get(target) == expect);
        return false;
    }
}
