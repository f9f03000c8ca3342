/*
 * Empty implementation that backs Signal.INSTANCE.
 */
package app.assistant;

public final class SignalImpl implements Signal {
}
