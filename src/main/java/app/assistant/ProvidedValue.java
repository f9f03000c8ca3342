package app.assistant;

/** A value given to a {@link CompositionLocal} for the content of a provider; made by provides(). */
public final class ProvidedValue {
    public final CompositionLocal local;
    public final Object value;

    public ProvidedValue(CompositionLocal local, Object value) {
        this.local = local;
        this.value = value;
    }

    public CompositionLocal getCompositionLocal() {
        return local;
    }

    public Object getValue() {
        return value;
    }
}
