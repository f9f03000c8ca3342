package app.assistant;

/** Resolves inputs against defaults. */
public final class ValueResolver {
    private ValueResolver() {
    }

    public static Object resolve(ResolverDefaults defaults, ResolverInput input) {
        return input.resolve(defaults);
    }
}
