package app.assistant;

/**
 * The arguments of a trace section, flattened: key i/2 at args[i] and its value at args[i+1] for
 * even i below count.
 */
public final class SpanAttributes {
    public String[] args = new String[0];
    public int count;
}
