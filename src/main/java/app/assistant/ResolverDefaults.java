package app.assistant;

/** The defaults a ResolverInput is resolved against when it has no value of its own. */
public final class ResolverDefaults {
    public static final ResolverDefaults INSTANCE = new ResolverDefaults();

    private ResolverDefaults() {
    }
}
