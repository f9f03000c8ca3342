/*
 * Wraps a ReentrantLock together with a clock. acquire locks the TimedLock held in a
 * QuickEventImpl and returns it, so each acquire must be paired with unlock on the returned lock.
 */
package app.assistant;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.QuickEventImpl;

import java.util.concurrent.locks.ReentrantLock;

// 同步锁
public final class TimedLock {
    public final AwakeTimeSinceBootClock clock;
    public final ReentrantLock mutex;

    public TimedLock(AwakeTimeSinceBootClock clock) {
        this.clock = clock;
        mutex = new ReentrantLock();
    }

    public static TimedLock acquire(QuickEventImpl impl) {
        final TimedLock timedLock = impl.mLock;
        timedLock.lock();
        return timedLock;
    }

    public final void lock() {
        // Reentrant: the owning thread may lock again but must unlock as many times.
        mutex.lock();
    }

    public final void unlock() {
        mutex.unlock();
    }
}
