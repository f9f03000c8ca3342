package app.assistant;

/** Decides whether mounted content must be updated when its props change. */
public interface DiffStrategy {
    boolean shouldUpdate(Object previousProps, Object nextProps);
}
