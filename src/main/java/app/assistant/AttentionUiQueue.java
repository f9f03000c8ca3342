/*
 * MessageQueue subclass that only forwards its scope and config to the superclass.
 */
package app.assistant;

public final class AttentionUiQueue extends MessageQueue {
    public AttentionUiQueue(QueueScope queueScope, QueueConfig queueConfig) {
        super(queueScope, queueConfig);
    }
}
