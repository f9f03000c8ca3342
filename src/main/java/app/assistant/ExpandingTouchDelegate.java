/*
 * Touch delegate for a view group that forwards touches landing in enlarged hit areas around
 * descendant views. Each TouchExpansion is wrapped in an ExpansionHolder bound to the owner group,
 * and after every addition the list is re-sorted with a comparator built on ZIndexComparator. On
 * each event the holders are tried from the last index to the first. On a down event each holder
 * recomputes its target view and expanded rectangle, and later events of the gesture reuse them. A
 * forwarded event is relocated into the target and dispatched, and the walk stops at the first
 * target that consumes it.
 */
package app.assistant;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ExpandingTouchDelegate extends TouchDelegate {
   /**
    * Bounds handed to the superclass constructor; the onTouchEvent here never calls super and
    * tests each holder's own rectangle instead.
    */
   public static final Rect EMPTY_RECT = ObjectFactories.newRect();
   /**
    * ExpansionHolder entries; TouchDelegateUpdater removes entries from this list directly and
    * detaches the delegate once it is empty.
    */
   public final List expansions;
   public final ViewGroup owner;

   public ExpandingTouchDelegate(ViewGroup owner, List expansions) {
      super(EMPTY_RECT, owner);
      StringUtils.requireNonNullParam(owner, 0);
      this.owner = owner;
      this.expansions = ValueHelpers.newArrayList();
      this.addExpansions(expansions);
   }

   /**
    * Wraps each new expansion for the owner group, appends the wrappers, then re-sorts the whole
    * list, so the order holds across repeated calls from SetupTouchDelegatesRunnable.
    */
   public final void addExpansions(List newExpansions) {
      List current = this.expansions;
      Collection holders = ListFactory.newListSizedFor(newExpansions);
      Iterator iterator = newExpansions.iterator();

      while (iterator.hasNext()) {
         TouchExpansion expansion = (TouchExpansion) iterator.next();
         ViewGroup group = this.owner;
         holders.add(new ExpansionHolder(group, expansion));
      }

      current.addAll(holders);
      ZIndexComparator comparator = ZIndexComparator.INSTANCE;
      CandidateComparator candidateComparator = new CandidateComparator(comparator, 7);
      ListSorter.sortListSafely(current, candidateComparator);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      StringUtils.requireNonNullParam(event, 0);
      List holders = this.expansions;

      int next;
      // Holders at the end of the sorted list get the first chance to consume the event.
      for (int index = ObjectFactories.lastIndex(holders); index >= 0; index = next) {
         next = index - 1;
         ExpansionHolder holder = (ExpansionHolder) holders.get(index);
         // Truncated to ints for Rect.contains; the float coordinates are read again later so they
         // can be restored exactly.
         int x = (int) event.getX();
         int y = (int) event.getY();
         // Action 0 is ACTION_DOWN, so the target and rectangle are rebuilt only when a gesture
         // starts.
         if (event.getAction() == 0) {
            // Cleared first so that, unless prepare sets them again, a holder keeps no view or
            // rectangle from the previous gesture.
            holder.view = null;
            holder.rect = null;
            ViewGroup group = holder.group;
            ExpansionHolder.prepare(group, holder);
            View view = holder.view;
            if (view != null) {
               TouchExpansion expansion = holder.expansion;
               Rect hitRect = ObjectFactories.newRect();
               // The hit rect is the view's bounds in its parent's coordinates, and it is widened
               // below.
               view.getHitRect(hitRect);
               float amount = expansion.startPx;
               float base = expansion.endPx;
               // When both startPx and endPx equal Float.MIN_VALUE, the absolute leftPx and
               // rightPx apply. Otherwise start and end are mapped to left and right according to
               // layout direction.
               float unset = Float.MIN_VALUE;
               if (amount == unset && base == unset) {
                  hitRect.left = (int) ((float) hitRect.left - expansion.leftPx);
                  base = (float) hitRect.right;
                  amount = expansion.rightPx;
               } else {
                  Context context = view.getContext();
                  StringUtils.requireNonNull(context);
                  Configuration configuration = MiscUtils.getConfiguration2(context);
                  boolean rtl;
                  if (StringUtil.isRtlDirection(configuration.getLayoutDirection())) {
                     rtl = true;
                  } else {
                     rtl = false;
                  }

                  // In RTL, end pads the left edge and start pads the right; LTR is the reverse.
                  // Example, LTR with startPx 10 and endPx 4 on bounds left 100, right 200: left
                  // becomes 90 and right becomes 204.
                  if (rtl) {
                     hitRect.left = (int) ((float) hitRect.left - expansion.endPx);
                     base = (float) hitRect.right;
                     amount = expansion.startPx;
                  } else {
                     hitRect.left = (int) ((float) hitRect.left - expansion.startPx);
                     base = (float) hitRect.right;
                     amount = expansion.endPx;
                  }
               }

               // Top moves up by topPx and bottom moves down by bottomPx, so positive values
               // always enlarge the area.
               hitRect.right = (int) (base + amount);
               hitRect.top = (int) ((float) hitRect.top - expansion.topPx);
               hitRect.bottom = (int) ((float) hitRect.bottom + expansion.bottomPx);
               holder.rect = hitRect;
               // When the view sits deeper than a direct child, its rectangle is translated into
               // the owner's coordinates, because the event coordinates are in the owner's
               // coordinates.
               ViewParent parent = view.getParent();
               if (parent != group && parent instanceof View) {
                  group.offsetDescendantRectToMyCoords((View) parent, holder.rect);
               }
            }
         }

         Rect expandedRect = holder.rect;
         if (expandedRect != null) {
            View target = holder.view;
            if (target != null) {
               // Touch slop enlarges the rectangle on every side and is used only to judge whether
               // an up or move of a captured gesture is still inside.
               int touchSlop = ViewConfiguration.get(holder.group.getContext()).getScaledTouchSlop();
               Rect slopRect = ObjectFactories.newRect();
               slopRect.set(expandedRect);
               slopRect.inset(-touchSlop, -touchSlop);
               int action = event.getAction();
               // Stays true unless a captured up or move falls outside the slop rectangle.
               boolean withinSlop = true;
               boolean handled;
               switch (action) {
               // A down captures the gesture for this holder only if it lands inside the expanded
               // rectangle.
               case 0:
                  handled = expandedRect.contains(x, y);
                  holder.inside = handled;
                  break;
               // Actions 1 and 2 are up and move; they are forwarded only after a captured down,
               // and an up also ends the capture.
               case 1:
               case 2:
                  handled = holder.inside;
                  if (handled) {
                     withinSlop = slopRect.contains(x, y);
                  }

                  if (event.getAction() == 1) {
                     holder.inside = false;
                  }
                  break;
               // Action 3, cancel, is still forwarded to a captured target and then ends the
               // capture.
               case 3:
                  handled = holder.inside;
                  holder.inside = false;
                  break;
               // Any other action value is not forwarded.
               default:
                  handled = false;
               }

               if (handled) {
                  float originalX = event.getX();
                  float originalY = event.getY();
                  if (withinSlop) {
                     // The event is set to the target's centre in the target's own coordinates, so
                     // the target treats the touch as inside itself.
                     event.setLocation((float) (target.getWidth() / 2), (float) (target.getHeight() / 2));
                  } else {
                     // Moves the event outside the target so it sees the touch leave.
                     float outside = -(float) (touchSlop * 2);
                     event.setLocation(outside, outside);
                  }

                  // The first target that consumes the event ends the walk for every remaining
                  // holder.
                  if (target.dispatchTouchEvent(event)) {
                     return true;
                  }
                  // Restored so that the remaining holders test the original coordinates rather
                  // than the relocated ones.
                  event.setLocation(originalX, originalY);
               }
            }
         }
      }

      // No holder's target consumed the event.
      return false;
   }
}
