package app.assistant;

/** A list node that holds one value; cleared (null) once released. */
public final class SingleNode {
    public Object value;

    public SingleNode(Object value) {
        this.value = value;
    }
}
