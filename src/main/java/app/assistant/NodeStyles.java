/*
 * Reads style data from a node's child under key 132, whose type picks which grandchild to read:
 * 62 for type 24201, 54 for type 13366. getStyleValue parses that grandchild's text as a dimension
 * against parentSize, and getEdge maps it to an Edge.
 */
package app.assistant;

public abstract class NodeStyles {
    /**
     * Returns 0 for a null adapter, a missing item or node, an unknown style type, or a missing
     * value or text; otherwise it returns the parsed dimension.
     */
    public static final int getStyleValue(DiffingAdapter adapter, int position, final int parentSize) {
        GarvoriaFunctionNode node = null;

        if (adapter != null) {
            AdapterItem item = DiffingAdapter.getItem(adapter, position);
            node = (item != null) ? item.node : null;
        }

        if (node == null) {
            return 0;
        }

        GarvoriaFunctionNode styleNode = node.getNode(132);
        if (styleNode == null) {
            return 0;
        }

        int styleKey;
        if (styleNode.typeId == 24201) {
            styleKey = 62;
        } else if (styleNode.typeId == 13366) {
            styleKey = 54;
        } else {
            return 0;
        }

        GarvoriaFunctionNode valueNode = styleNode.getNode(styleKey);
        if (valueNode == null) {
            return 0;
        }

        String styleValue = NodeHelpers.getText(valueNode);
        if (styleValue == null) {
            return 0;
        }

        return DimensionParser.parse(styleValue, parentSize);
    }

    /**
     * Returns null when the style type is unknown, the child is missing, flag 35 is not set, or
     * the text is neither start nor end; missing text counts as start.
     */
    public static final Edge getEdge(GarvoriaFunctionNode node) {
        Checks.requireParam(node, 0);
        int styleKey = 132;
        GarvoriaFunctionNode styleNode = node.getNode(styleKey);
        if (styleNode != null && styleNode.typeId == 24201) {
            styleKey = 62;
        } else if (styleNode != null && styleNode.typeId == 13366) {
            styleKey = 54;
        } else {
            return null;
        }
        GarvoriaFunctionNode edgeNode = styleNode.getNode(styleKey);
        if (edgeNode != null && edgeNode.getBoolean(35, false)) {
            String edgeValue = NodeHelpers.getText(edgeNode);
            if (edgeValue == null) {
                edgeValue = "start";
            }
            if (edgeValue.equals("start")) {
                return Edge.START;
            } else if (edgeValue.equals("end")) {
                return Edge.END;
            }
        }
        return null;
    }
}
