package app.assistant;

/** Settings a managed view group is created with (none are read yet). */
public interface ViewGroupConfig {
}
