package app.assistant;

/** Binds laid-out state to a view (no members are read yet). */
public interface ViewBinder {
}
