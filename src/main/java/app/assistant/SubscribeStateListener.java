package app.assistant;

/** The listener a subscription registers with its client: it fans each call out to state's listeners. */
public final class SubscribeStateListener extends SubscribeListener {
    public final SubscribeState state;

    public SubscribeStateListener(SubscribeState state) {
        this.state = state;
    }
}
