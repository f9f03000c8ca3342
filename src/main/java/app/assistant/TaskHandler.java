package app.assistant;

/** Runs a DelayedTask when its time comes. */
public interface TaskHandler {
}
