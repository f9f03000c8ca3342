package app.assistant;

/**
 * A Garvoria model node read through its flag and name attributes: flag(id) gives the flag value
 * held under an attribute, getFlagName(id) its name string, withFlag(id) the nested model.
 */
public class ProtoFlags extends GarvoriaFunctionNode {
    public ProtoFlags() {
    }

    @SuppressWarnings("unchecked")
    public <T> T flag(int attributeId) {
        return (T) get(attributeId);
    }

    public String getFlagName(int attributeId) {
        return getString(attributeId);
    }

    /** The nested model held under the attribute, or null. */
    public ProtoFlags withFlag(int attributeId) {
        return (ProtoFlags) get(attributeId);
    }
}
