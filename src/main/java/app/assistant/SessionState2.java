/*
 * Mutable holder for a session's name, item list and attribute map. The no-argument constructor
 * starts all three empty.
 */
package app.assistant;

import java.util.List;
import java.util.Map;

public final class SessionState2 {
    public String name;
    public List items;
    public Map attributes;

    public SessionState2() {
        this.name = "";
        this.items = ArrayLists.newArrayList();
        this.attributes = ClassRefs.newHashMap();
        this.name = "";
    }

    // Leaves all fields unset.
    public SessionState2(int unused) {}
}
