package app.assistant;

/**
 * One item of a diffing adapter: the component node it shows. Items are matched by node.id and
 * their content compared with {@link #isContentSame}.
 */
public class AdapterItem {
    public final GarvoriaFunctionNode node;

    public AdapterItem(GarvoriaFunctionNode node) {
        this.node = node;
    }

    /** Whether other shows the same content: a node of the same type with the same attributes. */
    public boolean isContentSame(AdapterItem other) {
        if (other == null) {
            return false;
        }
        if (other.node == this.node) {
            return true;
        }
        return other.node != null && this.node != null && this.node.typeId == other.node.typeId
                && this.node.fieldValues.equals(other.node.fieldValues);
    }
}
