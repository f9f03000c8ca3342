/*
 * Marker interface whose INSTANCE constant is a shared StampImpl.
 */
package app.assistant;

public interface Stamp {
    Stamp INSTANCE = new StampImpl();
}
