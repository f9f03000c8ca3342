package app.assistant;

/** Base of the UI message queues (AttentionUiQueue): the scope they run in and their settings. */
public abstract class MessageQueue {
    public final QueueScope scope;
    public final QueueConfig config;

    public MessageQueue(QueueScope scope, QueueConfig config) {
        this.scope = scope;
        this.config = config;
    }
}
