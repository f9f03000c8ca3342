package app.assistant;

/** Takes each value the filters matching a key give for it (SwitchingContinuation kind 2). */
public interface UpdateHandler {
    void handleUpdate(Object value, FilterKey key);
}
