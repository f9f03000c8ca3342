package app.assistant;

import android.view.View;

/** Helpers for the views behind rendered nodes. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** Asks for a new layout and drawing of the view; nothing when there is none. */
    public static void markDirty(View view) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }

    /** The node's text: its first string attribute in attribute-id order, or null when it has none. */
    public static String getText(GarvoriaFunctionNode node) {
        java.util.List<Integer> ids = new java.util.ArrayList<>(node.fieldValues.keySet());
        java.util.Collections.sort(ids);
        for (Integer attributeId : ids) {
            Object value = node.fieldValues.get(attributeId);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return null;
    }
}
