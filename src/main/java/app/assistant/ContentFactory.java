package app.assistant;

/** What makes the content a ContentController controls. */
public interface ContentFactory {
}
