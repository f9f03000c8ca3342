package app.assistant;

/** Supplies the performance logger's configuration (QpHolder keeps the one in use). */
public interface QplConfigProvider {
}
