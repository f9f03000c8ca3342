/*
 * Marker interface whose INSTANCE constant is a shared SignalImpl.
 */
package app.assistant;

public interface Signal {
    Signal INSTANCE = new SignalImpl();
}
