package app.assistant;

/** The one shared value a provider hands out (ProviderSwitch); it holds nothing. */
public final class DefaultInstances {
    public static final DefaultInstances VALUE = new DefaultInstances();

    private DefaultInstances() {
    }
}
