package app.assistant;

/**
 * Where a view's update callbacks are registered (Compose's Updater): each callback comes with the
 * values it depends on, and runs again when one of them changes.
 */
public interface ActionQueue {
    void post(Object callback, Object[] keys);
}
