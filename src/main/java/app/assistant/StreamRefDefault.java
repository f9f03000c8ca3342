/*
 * Stateless class whose single shared INSTANCE is built with the int constructor.
 */
package app.assistant;

public final class StreamRefDefault {
    public static final StreamRefDefault INSTANCE = new StreamRefDefault(0);

    public StreamRefDefault() {
    }

    public StreamRefDefault(int i) {
    }
}
