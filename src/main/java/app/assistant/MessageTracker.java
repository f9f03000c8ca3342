package app.assistant;

import java.util.List;

/**
 * Times the messages of one looper: a message that ran at least {@link #SLOW_MESSAGE_MS} passes
 * through the samplers, and reaches the sink when every one of them accepts it. slowCallback
 * hears of the main thread's long messages.
 */
public final class MessageTracker implements ListenerStage {
    /** A message that runs this long or longer is slow. */
    public static final long SLOW_MESSAGE_MS = 100L;

    public final DoctorSwitch doctorSwitch;
    public final MessageStatsSink sink;
    public final List samplers;
    public String tag;
    public SlowMessageCallback slowCallback;
    /** When tracking started (uptime milliseconds). */
    public long startTime;
    /** The message being dispatched now, or null between messages. */
    public volatile MessageRecord current;

    public MessageTracker(DoctorSwitch doctorSwitch, MessageStatsSink sink, List samplers) {
        this.doctorSwitch = doctorSwitch;
        this.sink = sink;
        this.samplers = samplers;
    }

    @Override
    public void onMessageStart(MessageRecord record) {
        current = record;
    }

    @Override
    public void onMessageEnd(MessageRecord record) {
        current = null;
        long duration = record.durationMs();
        if (duration < SLOW_MESSAGE_MS) {
            return;
        }
        for (Object sampler : samplers) {
            if (!((MessageFilter) sampler).accept(record, duration)) {
                return;
            }
        }
        sink.onSlowMessage(tag, record, duration);
        SlowMessageCallback callback = slowCallback;
        if (callback != null) {
            callback.report(duration, false);
        }
    }
}
