package app.assistant;

/**
 * Tells {@link #listener} which kinds of interaction are going on, as bits: 1 hover, 2 press,
 * 4 focus (SwitchingContinuation kind 1 recomputes them on every interaction).
 */
public final class InteractionStateHolder {
    /** Told the current bits. */
    public interface Listener {
        void onFlagsChanged(int flags);
    }

    public final Listener listener;

    public InteractionStateHolder(Listener listener) {
        this.listener = listener;
    }
}
