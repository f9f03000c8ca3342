package app.assistant;

/** How heavy a response source reads. */
public enum SourceWeight {
    Normal,
    Bold
}
