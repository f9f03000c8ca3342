package app.assistant;

/** What kind of content a component mounts. */
public enum RenderType {
    VIEW
}
