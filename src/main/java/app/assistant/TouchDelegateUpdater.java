/*
 * Render unit for touch expansions. applyExpansions defers installation by posting a
 * SetupTouchDelegatesRunnable to the host, while removeExpansions works at once on the same chain
 * of ancestor groups. Removal deletes matching holders from each ExpandingTouchDelegate, re-sorts
 * the rest, and detaches a delegate whose list becomes empty. isChanged compares old and new
 * values with equals, so TouchExpansion's field-by-field equality decides whether a rebind counts
 * as a change.
 */
package app.assistant;

import android.content.Context;
import android.view.TouchDelegate;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;
import java.util.RandomAccess;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableIterable;

/**
 * Installs touch expansions on the host's ancestors and later removes them. The walk stops at the
 * first GarvoriaRootView.
 */
public final class TouchDelegateUpdater implements RenderUnit {
   @Override
   public Object applyExpansions(Context context, RenderScope scope, Object content, Object expansions, Object layoutData) {
      StringUtils.requireNonNullParam(context, 2);
      TouchRootView hostView = (TouchRootView) content;
      List expansionList = (List) expansions;
      StringUtils.requireMatchingPair(hostView, expansionList);
      // View.post puts the ancestor walk on the host's message queue, so no delegate changes
      // during this call.
      hostView.post(new SetupTouchDelegatesRunnable(hostView, expansionList));
      return null;
   }

   @Override
   public String describe() {
      return StringUtils.describeSelf(this);
   }

   @Override
   public KeyedValue asKey() {
      return ExpansionKeys.keyOf(this);
   }

   @Override
   public boolean isChanged(Object previous, Object next, Object previousLayout, Object nextLayout) {
      StringUtils.requireNonNullPair(previous, next);
      boolean changed;
      // Equal content in distinct objects is not a change; any difference by equals is.
      if (!previous.equals(next)) {
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public void onCallback(Context context, RenderScope scope, Object content, Object model, Object layoutData, Object state) {
      ExpansionKeys.dispatchCallback(context, this, content, model, layoutData);
   }

   @Override
   public void removeExpansions(Object content, Object expansion, Object layoutData) {
      TouchRootView hostView = (TouchRootView) content;
      StringUtils.requireSamePair(hostView, expansion);
      ViewParent parent = (ViewParent) hostView;

      // Covers every ViewGroup from the host itself upward, excluding a GarvoriaRootView.
      while (parent instanceof ViewGroup && !(parent instanceof GarvoriaRootView)) {
         ViewGroup group = (ViewGroup) parent;
         TouchDelegate touchDelegate = group.getTouchDelegate();
         if (touchDelegate instanceof ExpandingTouchDelegate) {
            ExpandingTouchDelegate delegate = (ExpandingTouchDelegate) touchDelegate;
            if (delegate != null) {
               List holders = delegate.expansions;
               // Holders for which this matcher returns true are the ones removed below.
               DispatchLambda2 matcher = DispatchLambda2.newInstance(expansion, 23);
               StringUtils.requireNonNullParam(holders, 0);
               boolean randomAccess = holders instanceof RandomAccess;
               boolean removed;
               int lastIndex;
               int writeIndex;
               // Non-random-access lists are filtered through their iterator, while random-access
               // lists are compacted in place by index.
               if (!randomAccess) {
                  // A read-only Kotlin collection cannot be filtered in place, so it fails with
                  // ClassCastException instead.
                  if (holders instanceof KMappedMarker && !(holders instanceof KMutableIterable)) {
                     kotlin.jvm.internal.TypeIntrinsics.throwCce(holders, "kotlin.collections.MutableIterable");
                     throw Errors.createAndThrow();
                  }

                  removed = CollectionsUtils.removeAllMatching((Iterable) holders, matcher, true);
               } else {
                  // Compacts the kept holders to the front, then trims the tail.
                  lastIndex = CommonHelpers.lastIndex(holders);
                  // Example: holders [A, B, C, D] with B and D matching. A stays at 0, C is copied
                  // to 1, and writeIndex ends at 2. Then indexes 3 and 2 are removed, leaving [A,
                  // C].
                  writeIndex = 0;
                  // An empty list skips the scan and leaves writeIndex at 0.
                  if (lastIndex >= 0) {
                     int readIndex = 0;

                     while (true) {
                        Object item = holders.get(readIndex);
                        if (!CommonUtils.invokeBoolean(item, matcher)) {
                           if (writeIndex != readIndex) {
                              holders.set(writeIndex, item);
                           }

                           ++writeIndex;
                        }

                        if (readIndex == lastIndex) {
                           break;
                        }

                        ++readIndex;
                     }
                  }

                  // Removes from the end down to writeIndex, so no element shifts; a shorter list
                  // sets removed to true.
                  if (writeIndex < holders.size()) {
                     int removeIndex = CommonHelpers.lastIndex(holders);
                     if (writeIndex <= removeIndex) {
                        while (true) {
                           holders.remove(removeIndex);
                           if (removeIndex == writeIndex) {
                              break;
                           }

                           --removeIndex;
                        }
                     }

                     removed = true;
                  } else {
                     removed = false;
                  }
               }

               // Re-sorted with the same comparator that ExpandingTouchDelegate.addExpansions
               // uses.
               if (removed) {
                  ZIndexComparator comparator = ZIndexComparator.INSTANCE;
                  CandidateComparator candidateComparator = new CandidateComparator(comparator, 7);
                  ListSorter.sortListSafely(holders, candidateComparator);
               }

               // An emptied delegate is detached from the group. SetupTouchDelegatesRunnable
               // creates a new one if expansions arrive again, because a null delegate triggers
               // creation.
               if (delegate.expansions.isEmpty()) {
                  group.setTouchDelegate(null);
               }
            }
         }

         // The walk ends at a parent that is not a ViewGroup, such as the view root, or at a
         // GarvoriaRootView.
         parent = group.getParent();
      }

   }
}
