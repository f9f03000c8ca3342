package app.assistant;

/** One of a tracker's samplers: decides whether a slow message is reported. */
public interface MessageFilter {
    boolean accept(MessageRecord record, long durationMs);
}
