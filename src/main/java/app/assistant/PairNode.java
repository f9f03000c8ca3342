package app.assistant;

/** A list node that holds a value and its owner; both cleared (null) once released. */
public final class PairNode {
    public Object value;
    public Object owner;

    public PairNode(Object value, Object owner) {
        this.value = value;
        this.owner = owner;
    }
}
