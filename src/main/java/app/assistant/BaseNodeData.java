package app.assistant;

/** Data a layout node carries for its parent's layout; subclasses say what. */
public abstract class BaseNodeData {
}
