package app.assistant;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * One touch expansion installed on a group: the child it widens (found again by id on every
 * ACTION_DOWN), the widened hit rect in the group's coordinates, and whether the current gesture
 * started inside it.
 */
public final class ExpansionHolder {
    public final ViewGroup group;
    public final TouchExpansion expansion;
    /** The child with the expansion's id, or null when the group has none. */
    public View view;
    /** The widened hit area, or null until prepared. */
    public Rect rect;
    /** True while the gesture that began inside the widened area goes on. */
    public boolean inside;

    public ExpansionHolder(ViewGroup group, TouchExpansion expansion) {
        this.group = group;
        this.expansion = expansion;
    }

    /** Looks the expanded child up again in group, by the expansion's child id. */
    public static void prepare(ViewGroup group, ExpansionHolder holder) {
        holder.view = group.findViewById(holder.expansion.childId);
    }
}
