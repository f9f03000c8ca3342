package app.assistant;

/** A value a provider makes new each time it is asked (ProviderSwitch); it holds nothing. */
public final class DefaultState {
    public DefaultState() {
    }
}
