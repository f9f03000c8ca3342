package app.assistant;

/** The one shared value a provider hands out (ProviderSwitch); it holds nothing. */
public final class EmptyDefaults {
    public static final EmptyDefaults INSTANCE = new EmptyDefaults();

    private EmptyDefaults() {
    }
}
