package app.assistant;

/** Marks an object that can be copied (CloneableObject). */
public interface Copyable {
}
