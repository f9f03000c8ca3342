package app.assistant;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Reusable message records, so dispatching a message allocates none. */
public final class MessageRecordPool {
    public final ConcurrentLinkedQueue<MessageRecord> freeRecords = new ConcurrentLinkedQueue<>();

    /** A free record, or a new one when the pool is empty. */
    public MessageRecord obtain() {
        MessageRecord record = freeRecords.poll();
        return record != null ? record : new MessageRecord(this);
    }

    public void recycle(MessageRecord record) {
        freeRecords.add(record);
    }
}
