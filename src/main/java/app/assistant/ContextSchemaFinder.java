/*
 * Looks up a ContextSchema in ContextDescriptors.contexts by a case-insensitive match on the
 * string form of its context type.
 */
package app.assistant;

import java.util.Iterator;

public abstract class ContextSchemaFinder {
    /**
     * Returns the first match in list order, or null when nothing matches or str is null, so
     * callers must check for null.
     */
    public static final ContextSchema findByName(String str) {
        Iterator it = ContextDescriptors.contexts.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            String obj = ((ContextSchema) next).contextName.toString();
            if (obj != null && obj.equalsIgnoreCase(str)) {
                found = next;
                break;
            }
        }
        return (ContextSchema) found;
    }
}
