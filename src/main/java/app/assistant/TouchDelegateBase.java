/*
 * Abstract TouchDelegate base that passes null bounds and a null delegate view to the framework
 * constructor, with a static Rect for subclasses.
 */
package app.assistant;

import android.graphics.Rect;
import android.view.TouchDelegate;

public abstract class TouchDelegateBase extends TouchDelegate {
   public static final Rect EMPTY_RECT;

   static {
      Rect rect = ObjectFactories.newRect();
      EMPTY_RECT = rect;
   }

   protected TouchDelegateBase() {
      super(null, null);
   }
}
