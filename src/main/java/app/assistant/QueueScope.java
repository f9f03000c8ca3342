package app.assistant;

/** The scope a MessageQueue runs in. */
public interface QueueScope {
}
