package app.assistant;

/** A composed screen entry and the registry of the icons it shows. */
public interface ComposeEntry {
    IconRegistry registry();
}
