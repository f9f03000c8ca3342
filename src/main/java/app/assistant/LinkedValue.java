package app.assistant;

/**
 * A ValueNode holding one value for its owner.
 */
public final class LinkedValue extends ValueNode {
    public final NodeKind kind;
    public final NodeOwner owner;
    public final Object value;

    public LinkedValue(NodeKind kind, NodeOwner owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object readValue() {
        return value;
    }
}
