/*
 * Adds a list of touch expansions to the host view and each enclosing view group. It runs when
 * TouchDelegateUpdater.applyExpansions posts it to the host, so it runs later on the host's
 * message queue rather than during that call.
 */
package app.assistant;

import android.view.TouchDelegate;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public final class SetupTouchDelegatesRunnable implements Runnable {
   public static final String __redex_internal_original_name = "Touch_expansionKt$setupTouchDelegates$1";
   public final List expansions;
   public final TouchRootView hostView;

   public SetupTouchDelegatesRunnable(TouchRootView hostView, List expansions) {
      this.hostView = hostView;
      this.expansions = expansions;
   }

   @Override
   public void run() {
      // Every ViewGroup from the host up to, but excluding, a GarvoriaRootView receives the
      // expansions.
      for (ViewParent parent = this.hostView; parent instanceof ViewGroup && !(parent instanceof GarvoriaRootView); parent = ((ViewGroup) parent).getParent()) {
         TouchDelegate touchDelegate = ((ViewGroup) parent).getTouchDelegate();
         // An existing ExpandingTouchDelegate absorbs the new expansions, and a group with no
         // delegate gets a fresh one. A group holding any other kind of delegate keeps it and gets
         // no expansions.
         if (touchDelegate instanceof ExpandingTouchDelegate) {
            ((ExpandingTouchDelegate) touchDelegate).addExpansions(this.expansions);
         } else if (touchDelegate == null) {
            ViewGroup group = (ViewGroup) parent;
            List expansionList = this.expansions;
            group.setTouchDelegate(new ExpandingTouchDelegate(group, expansionList));
         }
      }

   }
}
