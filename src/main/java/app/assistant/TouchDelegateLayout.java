/*
 * Walks a TouchRootView's children and re-measures and re-lays out each child that has requested
 * layout, keeping its current size and position. It then recurses into nested TouchRootViews.
 */
package app.assistant;

import android.view.View;

public abstract class TouchDelegateLayout {
   public static final void relayoutTree(TouchRootView root) {
      StringUtils.requireNonNullParam(root, 0);
      DescriptorIterator children = new DescriptorIterator(root, 1);

      while (children.hasNext()) {
         View child = (View) children.next();
         if (child.isLayoutRequested()) {
            // Uses EXACTLY specs (1073741824) at the current width and height, then lays out at
            // the existing bounds, so a child's geometry never changes here.
            MiscUtils.measureView(child, child.getHeight(), 1073741824, View.MeasureSpec.makeMeasureSpec(child.getWidth(), 1073741824));
            child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
         }

         // Nested roots are visited whether or not they requested layout themselves.
         if (child instanceof TouchRootView) {
            relayoutTree((TouchRootView) child);
         }
      }

   }
}
