package app.assistant;

/** Element state bound to a node's attributes (type 13688); version counts the binds. */
public final class AttributeState {
    public int version;
    public GarvoriaFunctionNode node;

    public AttributeState(int version) {
        this.version = version;
    }

    public void bind(GarvoriaFunctionNode node) {
        this.node = node;
        this.version++;
    }
}
