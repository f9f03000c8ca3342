/*
 * Holds one ArrayList created through ClassRefs with a requested size of two.
 */
package app.assistant;

import java.util.ArrayList;

public final class ListHolder2 {
    public final ArrayList items = ClassRefs.newArrayListSized(2);
}
