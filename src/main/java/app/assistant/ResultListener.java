package app.assistant;

/**
 * Receiver of an asynchronous source's results, created by the source (Source.createListener) and
 * handed to whatever delivers them.
 */
public interface ResultListener {
}
