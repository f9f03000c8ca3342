package app.assistant;

/** An item that a mountable view group mounts. */
public interface MountedItem {
}
