package app.assistant;

/**
 * A metadata provider of the performance logger: it has an id (its bit in a marker's provider
 * mask is id - 1), gives metadata when a marker starts and a snapshot when it ends, and only
 * takes part when it matches the logger's gate config.
 */
public interface QplHandler {
    int getId();

    String getName();

    boolean matches(GateConfig gateConfig);

    Object getMetadata();

    Object getSnapshot();
}
