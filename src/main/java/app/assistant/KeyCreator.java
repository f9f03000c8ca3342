package app.assistant;

/** Creates keys for one parameters class; KeyCreatorRegistry keeps one per class. */
public interface KeyCreator {
}
