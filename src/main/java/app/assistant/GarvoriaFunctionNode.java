package app.assistant;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One node of a Garvoria UI tree, as the server sends it: a component of type typeId whose
 * attributes (strings, numbers, flags, child nodes, child lists, action values) are stored under
 * int attribute ids. Readers ask for an attribute by id and get null (or the given default) when
 * the node does not carry it.
 */
public class GarvoriaFunctionNode {
    /** The node's id in its tree; caches key resolved results by it. */
    public int id;
    /** The component type id (for example 16373 for a grid collection layout config). */
    public int typeId;
    /** The node's kind, as ElementFactory dispatches on it. */
    public int type;
    /** Evaluation flags of the node. */
    public int flags;
    /** The attributes, by attribute id. */
    public final Map<Integer, Object> fieldValues = new HashMap<>();
    /** The arguments the node is bound with, when it is bound to a function. */
    public Object args;

    public GarvoriaFunctionNode() {
    }

    public GarvoriaFunctionNode(int id, int typeId, int type, int flags) {
        this.id = id;
        this.typeId = typeId;
        this.type = type;
        this.flags = flags;
    }

    /** Stores an attribute; a null value removes it. */
    public GarvoriaFunctionNode put(int attributeId, Object value) {
        if (value == null) {
            fieldValues.remove(attributeId);
        } else {
            fieldValues.put(attributeId, value);
        }
        return this;
    }

    /** The raw attribute, or null. */
    public Object get(int attributeId) {
        return fieldValues.get(attributeId);
    }

    public boolean has(int attributeId) {
        return fieldValues.containsKey(attributeId);
    }

    public String getString(int attributeId) {
        Object value = fieldValues.get(attributeId);
        return value == null ? null : value.toString();
    }

    /** The child node held under the attribute, or null. */
    public GarvoriaFunctionNode getNode(int attributeId) {
        return (GarvoriaFunctionNode) fieldValues.get(attributeId);
    }

    public GarvoriaFunctionNode findChild(int attributeId) {
        return getNode(attributeId);
    }

    /** An attribute of any other type (an action or provider value), or null. */
    @SuppressWarnings("unchecked")
    public <T> T findValue(int attributeId) {
        return (T) fieldValues.get(attributeId);
    }

    /** The list of child nodes held under the attribute; empty when there is none. */
    public List getChildren(int attributeId) {
        Object value = fieldValues.get(attributeId);
        return value == null ? Collections.emptyList() : (List) value;
    }

    /**
     * The node's own children (the node is its own key): every child node and every node of a
     * child list among its attributes, in attribute-id order.
     */
    public List getChildren(GarvoriaFunctionNode key) {
        List<Object> children = new java.util.ArrayList<>();
        java.util.List<Integer> ids = new java.util.ArrayList<>(key.fieldValues.keySet());
        Collections.sort(ids);
        for (Integer attributeId : ids) {
            Object value = key.fieldValues.get(attributeId);
            if (value instanceof GarvoriaFunctionNode) {
                children.add(value);
            } else if (value instanceof List) {
                for (Object item : (List) value) {
                    if (item instanceof GarvoriaFunctionNode) {
                        children.add(item);
                    }
                }
            }
        }
        return children;
    }

    public float getFloat(int attributeId, float defaultValue) {
        Object value = fieldValues.get(attributeId);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public int getInt(int attributeId, int defaultValue) {
        Object value = fieldValues.get(attributeId);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public boolean getBoolean(int attributeId, boolean defaultValue) {
        Object value = fieldValues.get(attributeId);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * Measures the node as a leaf under the size specs: the spec size when it has one (EXACTLY,
     * AT_MOST), 0 when UNSPECIFIED, as View.getDefaultSize does with no suggested size.
     */
    public MeasuredView measure(TreeContext treeContext, int widthSpec, int heightSpec) {
        return new MountableLayoutResult(null, this, android.view.View.getDefaultSize(0, widthSpec),
                android.view.View.getDefaultSize(0, heightSpec));
    }
}
