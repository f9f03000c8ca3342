/*
 * Base for icon sizes, holding two integer resource ids fixed at construction.
 */
package app.assistant;

public abstract class IconSize implements IconSizeSpec {
   public final int layoutResId;
   public final int drawableResId;

   public IconSize(int layoutResId, int drawableResId) {
      this.layoutResId = layoutResId;
      this.drawableResId = drawableResId;
   }
}
