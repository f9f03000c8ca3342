package app.assistant;

/** The pointer input of a modifier node. */
public interface PointerInputHandle {
}
