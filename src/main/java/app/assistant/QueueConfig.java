package app.assistant;

/** The settings of a MessageQueue. */
public interface QueueConfig {
}
