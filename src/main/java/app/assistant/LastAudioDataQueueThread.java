/*
 * Worker loop that consumes QueueTask objects from a concurrent queue and polls every 100 ms while
 * the queue is empty. It works only while isRunning is true. That flag starts false, so it must be
 * set before the thread starts or run returns at once. The loop also ends on interruption or when
 * a task asks to stop.
 */
package app.assistant;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LastAudioDataQueueThread implements Runnable {
    public static final String __redex_internal_original_name = "LastAudioLogger$DataQueueThread";
    public final LastAudioLogger lastAudioLogger;
    public final AtomicBoolean isRunning;
    /**
     * Producers add tasks from other threads; the concurrent queue lets them do so without locking
     * against this loop.
     */
    public final ConcurrentLinkedQueue dataQueue;

    public LastAudioDataQueueThread(final LastAudioLogger lastAudioLogger) {
        this.lastAudioLogger = lastAudioLogger;
        this.isRunning = CommonHelpers.newFalseFlag();
        this.dataQueue = new ConcurrentLinkedQueue();
    }

    @Override
    public final void run() {
        int i = 0;
        while (true) {
            if (!Thread.interrupted()) {
                if (this.isRunning.get()) {
                    if (!this.dataQueue.isEmpty()) {
                        QueueTask task = (QueueTask) this.dataQueue.remove();
                        // A task whose process() returns true ends the loop; isRunning is still
                        // set then, so the drain below is skipped.
                        boolean process = task.process();
                        if (process) {
                            break;
                        }
                    } else {
                        int i2 = i + 1;
                        if (i == 100) {
                            i = 0;
                        } else {
                            i = i2;
                        }
                        try {
                            // An interrupt during the sleep ends the loop. Catching it clears the
                            // thread's interrupt status, so the drain below can still run if
                            // isRunning is off.
                            Thread.sleep(100L);
                        } catch (InterruptedException unused) {
                            break;
                        }
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Once stopped, drain whatever is still queued
        if (!this.isRunning.get() && !Thread.interrupted()) {
            while (!this.dataQueue.isEmpty()) {
                QueueTask remaining = (QueueTask) this.dataQueue.remove();
                remaining.process();
            }
        }
    }
}
