package app.assistant;

import android.os.Looper;
import android.os.Message;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observes the messages one looper dispatches (one observer per looper, kept in {@link #observers})
 * and hands each, timed in a pooled record, to its listeners; the scheduler samples the thread when
 * a message runs too long.
 */
public final class MessageQueueObserver {
    /** How often the stuck check runs, and how long a message may run before it counts as stuck. */
    public static final long CHECK_DELAY_MS = 2000L;

    public static final Map<Looper, MessageQueueObserver> observers = new ConcurrentHashMap<>();

    public final Looper looper;
    public final List<MessageListener> listeners;
    public final MessageRecordPool recordPool = new MessageRecordPool();
    public final DelayedCheckScheduler scheduler;
    public Thread mainThread;
    private volatile MessageRecord current;

    public MessageQueueObserver(Looper looper, ListenerStage[] stages) {
        this.looper = looper;
        this.listeners = new CopyOnWriteArrayList<MessageListener>(Arrays.asList(stages));
        this.scheduler = new DelayedCheckScheduler(this, CHECK_DELAY_MS);
    }

    /** A message is about to be dispatched; returns its record, to be passed to {@link #messageDispatched}. */
    public MessageRecord messageDispatchStarting(Message message) {
        MessageRecord record = recordPool.obtain();
        record.start(message);
        current = record;
        for (MessageListener listener : listeners) {
            listener.onMessageStart(record);
        }
        return record;
    }

    /** The message of record has been dispatched (or threw). */
    public void messageDispatched(MessageRecord record) {
        record.endUptime = android.os.SystemClock.uptimeMillis();
        current = null;
        for (MessageListener listener : listeners) {
            listener.onMessageEnd(record);
        }
        recordPool.recycle(record);
    }

    /** Samples the thread when the message it runs has taken limitMs or more. */
    public void checkStuck(long limitMs) {
        MessageRecord record = current;
        Thread thread = mainThread;
        if (record == null || thread == null) {
            return;
        }
        long duration = record.durationMs();
        if (duration < limitMs) {
            return;
        }
        DefaultStackSampler sampler = DefaultStackSampler.instance;
        if (sampler != null) {
            sampler.sample(thread, duration);
        }
        for (MessageListener listener : listeners) {
            if (listener instanceof MessageTracker && ((MessageTracker) listener).slowCallback != null) {
                ((MessageTracker) listener).slowCallback.report(duration, true);
            }
        }
    }
}
