package app.assistant;

/** Where analytics payloads are kept until they are sent; callers only hold a reference to it. */
public interface PayloadStore {
}
