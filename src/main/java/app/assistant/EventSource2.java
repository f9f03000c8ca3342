package app.assistant;

/**
 * The source (bus or channel) that delivers a message to an EventListener. Listeners receive it
 * only to know where a message came from; it carries no members of its own.
 */
public interface EventSource2 {
}
