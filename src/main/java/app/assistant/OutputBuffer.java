package app.assistant;

/**
 * A text sink that pieces of output are appended to in order.
 */
public interface OutputBuffer {
    void append(String text);
}
