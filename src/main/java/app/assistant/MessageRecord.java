package app.assistant;

import android.os.Message;

/** The timing of one dispatched message; taken from and given back to its pool. */
public final class MessageRecord {
    public final MessageRecordPool pool;
    public String target;
    public int what;
    public long startUptime;
    public long endUptime;

    public MessageRecord(MessageRecordPool pool) {
        this.pool = pool;
    }

    /** Fills the record for message, dispatched now. */
    public void start(Message message) {
        this.target = message.getTarget() != null ? message.getTarget().getClass().getName() : String.valueOf(message.getCallback());
        this.what = message.what;
        this.startUptime = android.os.SystemClock.uptimeMillis();
        this.endUptime = 0L;
    }

    public long durationMs() {
        return (endUptime != 0L ? endUptime : android.os.SystemClock.uptimeMillis()) - startUptime;
    }
}
