package app.assistant;

/** Base of the scheduled tasks (DelayedTask). */
public abstract class TaskBase {
}
