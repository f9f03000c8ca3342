package app.assistant;

/** A view that a rendered tree can be mounted into. */
public interface MountTarget {
}
