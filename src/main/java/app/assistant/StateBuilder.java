package app.assistant;

/** A state made from its config: state starts as a snapshot state holding config (ProviderSwitch 7). */
public final class StateBuilder {
    public final Object config;
    public Object state;

    public StateBuilder(Object config) {
        this.config = config;
    }
}
