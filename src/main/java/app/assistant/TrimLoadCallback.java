package app.assistant;

/** Handed to BaseTrim.load by whoever loads a trim; the trims in this app load synchronously. */
public interface TrimLoadCallback {
}
