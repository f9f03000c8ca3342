/*
 * One-shot global-layout listener: after the next layout pass it applies the scroll position and
 * offset the layout manager holds pending, then clears them.
 */
package app.assistant;

import android.view.ViewTreeObserver;

import com.garvoria.stdlib.components.bkcomponentscollection.StickyItemsLinearLayoutManager;

public final class StickyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final StickyItemsLinearLayoutManager manager;
   public final ViewTreeObserver observer;

   public StickyLayoutListener(ViewTreeObserver observer, StickyItemsLinearLayoutManager manager) {
      this.observer = observer;
      this.manager = manager;
   }

   @Override
   public void onGlobalLayout() {
      // Unregistered before scrolling so it runs only once, even if the scroll triggers another
      // layout.
      this.observer.removeOnGlobalLayoutListener(this);
      StickyItemsLinearLayoutManager layoutManager = this.manager;
      int position = layoutManager.pendingPosition;
      // Position -1 means nothing is pending; after scrolling, position -1 and offset
      // Integer.MIN_VALUE restore that state.
      if (position != -1) {
         layoutManager.scrollToPositionWithOffset(position, layoutManager.pendingOffset);
         layoutManager.pendingPosition = -1;
         layoutManager.pendingOffset = Integer.MIN_VALUE;
      }

   }
}
