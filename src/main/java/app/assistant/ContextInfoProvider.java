package app.assistant;

/**
 * A Lazy over a value given up front (a tracer's sampling policy for kind 0, a performance
 * logger's service info for kind 1); owner is the object it was made for.
 */
public final class ContextInfoProvider implements Lazy {
    public final Object owner;
    public final int kind;
    public final Object value;

    public ContextInfoProvider(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
