package app.assistant;

/** Base of the collectors (EmptyCollector adds nothing). */
public abstract class BaseCollector {
}
