package app.assistant;

/** A value to resolve, which knows how to resolve itself against the defaults. */
public interface ResolverInput {
    Object resolve(ResolverDefaults defaults);
}
