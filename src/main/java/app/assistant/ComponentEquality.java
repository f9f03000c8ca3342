package app.assistant;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Whether two Garvoria nodes stand for the same component: the same component type with equivalent
 * attributes. Node ids are not compared, so a node sent again in a new tree matches its earlier
 * copy; child nodes, in attributes or in lists, are compared the same way.
 */
public final class ComponentEquality {
    private ComponentEquality() {
    }

    public static boolean areEquivalent(GarvoriaFunctionNode first, GarvoriaFunctionNode second) {
        if (first == second) {
            return true;
        }
        if (first.typeId != second.typeId || !first.fieldValues.keySet().equals(second.fieldValues.keySet())) {
            return false;
        }
        for (Map.Entry<Integer, Object> entry : first.fieldValues.entrySet()) {
            if (!valuesEquivalent(entry.getValue(), second.fieldValues.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static boolean valuesEquivalent(Object first, Object second) {
        if (first instanceof GarvoriaFunctionNode && second instanceof GarvoriaFunctionNode) {
            return areEquivalent((GarvoriaFunctionNode) first, (GarvoriaFunctionNode) second);
        }
        if (first instanceof List && second instanceof List) {
            List firstList = (List) first;
            List secondList = (List) second;
            if (firstList.size() != secondList.size()) {
                return false;
            }
            Iterator secondItems = secondList.iterator();
            for (Object item : firstList) {
                if (!valuesEquivalent(item, secondItems.next())) {
                    return false;
                }
            }
            return true;
        }
        return Objects.equals(first, second);
    }
}
