package app.assistant;

/**
 * A composition local whose provided value {@link ProviderContent#render} makes with a factory
 * function; read and provided as any CompositionLocal.
 */
public class ProvidedEntry extends CompositionLocal {
    public ProvidedEntry(Object defaultFactory) {
        super(defaultFactory);
    }
}
