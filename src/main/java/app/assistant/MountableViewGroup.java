/*
 * Abstract view group that hosts mounted items. Subclasses report how many items are mounted,
 * describe them, and accept an item appended or placed at an index.
 */
package app.assistant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class MountableViewGroup extends ViewGroup {
   public MountableViewGroup(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public abstract String getDescriptionOfMountedItems();

   /**
    * Returns null unless a subclass overrides it.
    */
   public String getHostHierarchyMountStateIdentifier() {
      return null;
   }

   public abstract int getMountItemCount();

   public abstract void mountItem(MountedItem item);

   public abstract void mountItemAt(MountedItem item, int index);
}
