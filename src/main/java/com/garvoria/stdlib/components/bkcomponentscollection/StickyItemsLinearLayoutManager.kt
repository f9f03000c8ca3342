/*
 * Pins items at the leading and trailing edges of a linear RecyclerView list by keeping extra
 * copies of those items' views, laid out once at the origin and placed only through
 * translationX/translationY. Sorted sticky positions and their edge offsets live in
 * leadingPositions/trailingPositions and the two offset maps. After every real scroll or full
 * layout, updateExtent refreshes offsets if the viewport size changed, then fillLeading and
 * fillTrailing choose the pinned stickies, bind or create their views, translate them, and hide
 * the regular children they duplicate. Pinned views are ignored by the base class and are detached
 * around each super call that lays out, scrolls or searches children, then reattached. setAdapter
 * wires a StickyItemsAdapter to the stickyHolder observer, and a pending scroll target survives
 * through SavedState.
 */
package com.garvoria.stdlib.components.bkcomponentscollection

import shared.ParcelableCreator
import shared.StickyHolder
import shared.StickyItemsAdapter
import shared.StickyItemsDataObserver
import app.assistant.StickyLayoutListener
import shared.StickyOffsets
import android.graphics.PointF
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * A LinearLayoutManager that pins sticky items at the leading and the trailing edge of the list.
 */
class StickyItemsLinearLayoutManager(
        orientation: Int,
) : LinearLayoutManager(orientation) {

    /**
     * Set only through setAdapter; null when the RecyclerView's adapter is not a
     * StickyItemsAdapter, and a null adapter makes the fill passes replace pinned holders instead
     * of rebinding them.
     */
    @JvmField
    var adapter: StickyItemsAdapter? = null

    // Sorted ascending by adapter position
    @JvmField
    val leadingPositions = mutableListOf<Int>()
    /**
     * Adapter position to distance from the leading edge at which that sticky pins, filled by
     * updateExtent. A missing key counts as 0 when placing views, but as "do not pull this sticky
     * in early" in the follow checks of fillLeading.
     */
    @JvmField
    val leadingOffsets = mutableMapOf<Int, Int>()
    /**
     * Also expected sorted ascending, since fillTrailing runs lowerBound and floorIndex binary
     * searches on it.
     */
    @JvmField
    val trailingPositions = mutableListOf<Int>()
    @JvmField
    val trailingOffsets = mutableMapOf<Int, Int>()

    /**
     * RecyclerView.NO_POSITION when no target is pending. While set, each rebind of a pinned
     * leading view adds a StickyLayoutListener to that view's tree observer.
     */
    @JvmField
    var pendingPosition = -1
    /**
     * Set to Int.MIN_VALUE on a reset; saved and restored together with pendingPosition.
     */
    @JvmField
    var pendingOffset = 0
    /**
     * Viewport length along the scroll axis that the offsets were last computed for. It starts at
     * 0, so the first non-zero measurement computes all offsets; after that they are recomputed
     * only when the length changes.
     */
    @JvmField
    var lastExtent = 0

    /**
     * Entry i is the pinned view for leadingPositions[i]; fillLeading keeps it as a prefix of
     * leadingPositions, from the first sticky up to the last one currently pinned, so earlier
     * stickies stay stacked.
     */
    @JvmField
    val leadingViews = mutableListOf<StickyHolder>()
    /**
     * Entry i is the pinned view for trailingPositions[followIndex + i], so it is a suffix of
     * trailingPositions from the first pinned trailing sticky to the last sticky.
     */
    @JvmField
    val trailingViews = mutableListOf<StickyHolder>()

    /**
     * Adapter position to the regular child made INVISIBLE because a pinned copy shows that item.
     * Leading and trailing pinning share this map, keyed by position alone.
     */
    @JvmField
    val hiddenViews = mutableMapOf<Int, View>()

    /**
     * Registered on the adapter by setAdapter and unregistered there when the adapter changes.
     */
    @JvmField
    val stickyHolder = StickyItemsDataObserver(this)

    /**
     * Scratch rect reused by layoutStickyView for item decoration insets; its contents only hold
     * until the next call.
     */
    @JvmField
    val tmpRect = Rect()

    /**
     * Uses height for vertical lists and width for horizontal ones. For example, a vertical list
     * resized from 800 to 400 recomputes every leading and trailing offset with 400; an unchanged
     * size leaves the maps untouched.
     */
    private fun updateExtent() {
        val extent = if (orientation == RecyclerView.VERTICAL) height else width

        if (extent != lastExtent) {
            lastExtent = extent

            for (position in leadingPositions) {
                leadingOffsets[position] = StickyOffsets.compute(adapter, position, extent)
            }

            for (position in trailingPositions) {
                trailingOffsets[position] = StickyOffsets.compute(adapter, position, extent)
            }
        }
    }

    /**
     * Measures the view with margins and decorations, then lays it out at 0 along the scroll axis
     * and at padding + margin + decoration inset on the cross axis. With paddingLeft 16,
     * leftMargin 8 and a left inset 4, a vertical sticky spans x 28 to 28 + measuredWidth; its
     * scroll-axis position comes only from translation.
     */
    private fun layoutStickyView(view: View) {
        measureChildWithMargins(view, 0, 0)

        val params = view.layoutParams as RecyclerView.LayoutParams
        val rect = tmpRect

        calculateItemDecorationsForChild(view, rect)

        if (orientation == RecyclerView.VERTICAL) {
            val x = paddingLeft + params.leftMargin + rect.left
            view.layout(x, 0, view.measuredWidth + x, view.measuredHeight)
        } else {
            val y = paddingTop + params.topMargin + rect.top
            view.layout(0, y, view.measuredWidth, view.measuredHeight + y)
        }
    }

    /**
     * Clears the translation first so a recycled view does not come back shifted as a regular row.
     * stopIgnoringView has to come before removal and recycling, because ignored views are skipped
     * by the recycler. A null recycler only removes the view.
     */
    private fun recycleHolder(recycler: RecyclerView.Recycler?, holder: StickyHolder) {
        with(holder.view) {
            translationX = 0f
            translationY = 0f

            stopIgnoringView(this)

            removeView(this)
            recycler?.recycleView(this)
        }
    }

    /**
     * Makes visible and forgets every hidden view whose position passes the predicate; removing
     * through the iterator keeps the map walk valid while it shrinks.
     */
    private fun updateVisibilityAll(predicate: (Int) -> Boolean) {
        val iterator = hiddenViews.iterator()

        while (iterator.hasNext()) {
            val (position, view) = iterator.next()

            if (predicate(position)) {
                view.visibility = View.VISIBLE
                iterator.remove()
            }
        }
    }

    /**
     * The predicate limits the first pass to one sticky group's positions, so a leading pass does
     * not unhide views that the trailing pass hid for its own stickies.
     */
    private fun updateHiddenViews(activeHolders: List<StickyHolder>, predicate: (Int) -> Boolean) {
        val activePositions = buildSet {
            for (holder in activeHolders) {
                add(holder.index)
            }
        }

        // First pass: Unhide any views that are no longer active
        updateVisibilityAll { position ->
            predicate(position) && position !in activePositions
        }

        // Second pass: Hide the original views of the pinned stickies
        for (holder in activeHolders) {
            val pos = holder.index

            // Looks for the regular child bound to the same adapter position; pinned copies carry
            // that position too, so they are excluded.
            val originalView = (0 until childCount)
                    .asSequence()
                    .map { getChildAt(it) }
                    .firstOrNull { view ->
                        view != null &&
                                !isInActiveList(view) &&
                                (view.layoutParams as? RecyclerView.LayoutParams)?.bindingAdapterPosition == pos
                    }

            val hidden = hiddenViews[pos]

            // A different view recorded earlier for this position, for example after the row was
            // rebound to another view while scrolling, is made visible again so it does not come
            // back invisible.
            if (hidden != null && hidden !== originalView) {
                hidden.visibility = View.VISIBLE
            }

            // When the position has no regular child on screen, the entry is dropped instead of
            // keeping a stale view.
            if (originalView != null) {
                originalView.visibility = View.INVISIBLE
                hiddenViews[pos] = originalView
            } else {
                hiddenViews.remove(pos)
            }
        }
    }

    private fun isInActiveList(view: View): Boolean {
        return leadingViews.any { it.view === view } || trailingViews.any { it.view === view }
    }

    /**
     * Computes the view's current distance from the leading edge, translation included, measured
     * from the bottom when reversed and from the right for reversed or RTL horizontal lists.
     * Vertical and not reversed, top 10 and offset 24 gives 10 <= 24, so the item has reached its
     * pin line.
     */
    private fun isBeforeLeadingEdge(view: View, offset: Int): Boolean {
        val edge = if (orientation == RecyclerView.VERTICAL) {
            if (reverseLayout) height - view.bottom + view.translationY else view.top + view.translationY
        } else {
            if (reverseLayout || isLayoutRTL) width - view.right + view.translationX else view.left + view.translationX
        }

        return edge <= offset
    }

    /**
     * Mirror of isBeforeLeadingEdge for the trailing edge. Vertical and not reversed, height 800
     * and bottom 790 gives distance 10, which passes for any offset of 10 or more.
     */
    private fun isBeforeTrailingEdge(view: View, offset: Int): Boolean {
        val edge = if (orientation == RecyclerView.VERTICAL) {
            if (reverseLayout) view.top + view.translationY else height - view.bottom + view.translationY
        } else {
            if (reverseLayout || isLayoutRTL) view.left + view.translationX else width - view.right + view.translationX
        }

        return edge <= offset
    }

    /**
     * Uses the first usable regular child as an anchor, picks the last sticky at or before it,
     * optionally swaps or extends that choice, pins every sticky from the first up to the chosen
     * one, and places them. Any break out of the child loop ends at the bottom, which recycles all
     * leading views.
     */
    private fun fillLeading(recycler: RecyclerView.Recycler, forceRebind: Boolean) {
        val stickyCount = leadingPositions.size
        val childCount = childCount

        if (stickyCount > 0 && childCount > 0) {
            // Find the first visible view that isn't a stickified one
            for (i in 0 until childCount) {
                val firstNonStickyView = getChildAt(i) ?: continue
                val params = firstNonStickyView.layoutParams as? RecyclerView.LayoutParams ?: continue

                // Removed or invalid children carry no reliable position during change animations,
                // so they cannot be the anchor.
                if (params.isItemRemoved) continue
                if (params.isViewInvalid) continue

                // Skip views that are scrolled out of the viewport
                val visible = if (orientation == RecyclerView.VERTICAL) {
                    if (reverseLayout) firstNonStickyView.top + firstNonStickyView.translationY <= height
                    else firstNonStickyView.bottom - firstNonStickyView.translationY >= 0f
                } else {
                    if (reverseLayout || isLayoutRTL) firstNonStickyView.left + firstNonStickyView.translationX <= width
                    else firstNonStickyView.right - firstNonStickyView.translationX >= 0f
                }

                if (!visible) continue
                // Pinned copies are children too and must never serve as the anchor.
                if (isInActiveList(firstNonStickyView)) continue

                val firstNonStickyPosition = params.bindingAdapterPosition

                // A regular child with no bound position stops the search, and control falls
                // through to recycling all leading views.
                if (firstNonStickyPosition == RecyclerView.NO_POSITION) break

                // With leadingPositions [2, 10, 25] and anchor 12, floor is 1 and the target is
                // 10. If the anchor is 10 itself and has not reached its offset, the block below
                // steps back to index 0, position 2.
                val floor = floorIndex(leadingPositions, firstNonStickyPosition)
                var targetPosition = if (floor != -1) leadingPositions[floor] else -1
                var followIndex: Int

                val targetOffset = leadingOffsets[targetPosition] ?: 0

                // The sticky item itself is not at the leading edge yet
                if (targetPosition == firstNonStickyPosition && !isBeforeLeadingEdge(firstNonStickyView, targetOffset)) {
                    // then consider the /previous/ sticky
                    followIndex = floor - 1
                    targetPosition = if (followIndex >= 0) leadingPositions[followIndex] else -1
                } else {
                    followIndex = floor
                }

                // No sticky item above the current item: take the following one if it reached the edge
                checkLeading@ do {
                    // This fallback only runs when no sticky precedes the anchor at all; when the
                    // anchor was the first sticky and not yet at the edge, floor is 0 and nothing
                    // is pinned.
                    if (targetPosition != -1) break@checkLeading

                    if (floor != -1) break@checkLeading

                    // First sticky at or after the anchor, a candidate that might already have
                    // crossed its pin line.
                    val nextIndex = lowerBound(leadingPositions, firstNonStickyPosition)

                    if (nextIndex == -1) break@checkLeading

                    val nextPosition = leadingPositions[nextIndex]

                    val followOffset = leadingOffsets[nextPosition] ?: break@checkLeading

                    // Only a sticky with a positive offset pins inside the viewport, so only such
                    // a sticky can cross its pin line while still not being the first child.
                    if (followOffset <= 0) break@checkLeading

                    // Assumes children follow adapter order one per position from the anchor:
                    // anchor at child 1 with position 12 and a sticky at 14 gives child 3. The
                    // range check rejects indexes outside the children.
                    val targetIndex = nextPosition - firstNonStickyPosition + i
                    if (targetIndex !in 0 until childCount) break@checkLeading

                    val targetView = getChildAt(targetIndex)
                    if (targetView === null) break@checkLeading
                    if (isInActiveList(targetView)) break@checkLeading
                    if (!isBeforeLeadingEdge(targetView, followOffset)) break@checkLeading

                    followIndex = nextIndex
                    targetPosition = nextPosition
                } while (false)

                // Also take the following sticky item if it reached the leading edge
                checkTrailing@ do {
                    // Applies the same crossing test once to the sticky right after followIndex,
                    // so at most one extra sticky joins per pass.
                    if (targetPosition == -1) break@checkTrailing

                    val nextIndex = followIndex + 1

                    if (nextIndex >= stickyCount) break@checkTrailing

                    val nextPosition = leadingPositions[nextIndex]

                    val followOffset = leadingOffsets[nextPosition] ?: break@checkTrailing

                    if (followOffset <= 0) break@checkTrailing

                    val targetIndex = nextPosition - firstNonStickyPosition + i
                    if (targetIndex !in 0 until childCount) break@checkTrailing

                    val targetView = getChildAt(targetIndex)
                    if (targetView === null) break@checkTrailing
                    if (isInActiveList(targetView)) break@checkTrailing
                    if (!isBeforeLeadingEdge(targetView, followOffset)) break@checkTrailing

                    followIndex = nextIndex
                    targetPosition = nextPosition
                } while (false)

                // trailingIndex is how many leading views to keep, the stickies 0..followIndex;
                // nextSticky is the first unpinned sticky, whose regular view limits the last
                // pinned one.
                val trailingIndex = followIndex + 1
                val nextSticky = if (stickyCount > trailingIndex) leadingPositions[trailingIndex] else -1

                if (targetPosition == -1) break

                // When the anchor is the chosen sticky, it is pinned only once its regular view
                // has reached its offset; otherwise every leading view is recycled.
                if (targetPosition == firstNonStickyPosition) {
                    val nonStickyOffset = leadingOffsets[targetPosition] ?: 0

                    if (!isBeforeLeadingEdge(firstNonStickyView, nonStickyOffset)) break
                }

                // Drops pinned views beyond the new count, removing from the end.
                while (leadingViews.size > trailingIndex) {
                    recycleHolder(recycler, leadingViews.removeLast())
                }

                for (index in leadingViews.indices) {
                    val holder = leadingViews[index]
                    val position = leadingPositions[index]

                    // A holder is reused only when it is for the same position, an adapter is set
                    // and its view type is 0. It is rebound on a forced pass or when the view
                    // reports another position.
                    if (holder.index == position && adapter != null && getItemViewType(holder.view) == 0) {
                        if (forceRebind || getPosition(holder.view) != position) {
                            recycler.bindViewToPosition(holder.view, holder.index)

                            layoutStickyView(holder.view)

                            // A scroll target is still pending
                            if (pendingPosition != RecyclerView.NO_POSITION) {
                                // Each rebind made while the target is pending adds another
                                // listener to this view's tree observer.
                                val viewTreeObserver = holder.view.viewTreeObserver
                                viewTreeObserver.addOnGlobalLayoutListener(StickyLayoutListener(
                                        viewTreeObserver, this
                                ))
                            }
                        }
                    } else {
                        recycleHolder(recycler, holder)

                        // The replacement is appended last among the children, laid out at the
                        // origin, then ignored so the base manager's scrolling and recycling leave
                        // it alone.
                        val view = recycler.getViewForPosition(position)

                        addView(view, -1)
                        layoutStickyView(view)
                        ignoreView(view)

                        leadingViews[index] = StickyHolder(view, position)
                    }
                }

                // Creates views for stickies that join the pinned prefix in this pass.
                for (index in leadingViews.size until trailingIndex) {
                    val position = leadingPositions[index]
                    val view = recycler.getViewForPosition(position)

                    addView(view, -1)
                    layoutStickyView(view)
                    ignoreView(view)

                    leadingViews.add(StickyHolder(view, position))
                }

                // Regular child of the first unpinned sticky, found by the same index arithmetic;
                // null when that child is out of range or is a pinned copy.
                val next = if (nextSticky != -1) {
                    getChildAt(i + (nextSticky - firstNonStickyPosition))?.takeUnless { isInActiveList(it) }
                } else null

                // Runs from the last pinned view back to the first, so each view's limit reads the
                // translation already set on the view after it.
                for (index in leadingViews.lastIndex downTo 0) {
                    val holder = leadingViews[index]
                    val offset = leadingOffsets[holder.index] ?: 0

                    // Limit to the edge of the next sticky view
                    val limit = if (index < leadingViews.lastIndex) {
                        val nextView = leadingViews[index + 1].view

                        // The limit is the near edge of the following view: its translation for a
                        // pinned view, its layout edge for a regular child.
                        if (orientation == RecyclerView.VERTICAL) {
                            if (reverseLayout) (nextView.translationY + nextView.height).toInt()
                            else nextView.translationY.toInt()
                        } else {
                            if (reverseLayout || isLayoutRTL) (nextView.translationX + nextView.width).toInt()
                            else nextView.translationX.toInt()
                        }
                    } else if (next != null) {
                        if (orientation == RecyclerView.VERTICAL) {
                            if (reverseLayout) next.bottom else next.top
                        } else {
                            if (!reverseLayout && !isLayoutRTL) next.left else next.right
                        }
                    } else null

                    val view = holder.view

                    var x = 0

                    // Horizontal placement measures offset from the left, or from the right when
                    // reversed or RTL: width 400, view 100, offset 0 gives x 300, and max with the
                    // limit lets an incoming sticky push it right.
                    if (orientation != RecyclerView.VERTICAL) {
                        x = if (!reverseLayout && !isLayoutRTL) offset else width - view.width - offset

                        if (limit != null) {
                            x = if (!reverseLayout && !isLayoutRTL) min(limit - view.width, x) else max(limit, x)
                        }
                    }

                    view.translationX = x.toFloat()

                    var y = 0

                    // Vertical, not reversed: offset 0, view height 48 and next view top 30 gives
                    // y = min(30 - 48, 0) = -18, so the incoming sticky pushes this one up.
                    if (orientation == RecyclerView.VERTICAL) {
                        y = if (reverseLayout) height - view.height - offset else offset

                        if (limit != null) {
                            y = if (reverseLayout) max(limit, y) else min(limit - view.height, y)
                        }
                    }

                    view.translationY = y.toFloat()
                }

                // Hides the regular children duplicated by the pinned leading views, touching only
                // leading positions when unhiding.
                updateHiddenViews(leadingViews) { position ->
                    position in leadingPositions
                }

                // Only the first usable anchor is handled; later children are not examined.
                return
            }
        }

        // Reached with no stickies, no children, or after a break; drops every pinned leading view
        // and unhides their originals.
        if (leadingViews.isNotEmpty()) recycleLeading(recycler, this)
    }

    /**
     * Mirror of fillLeading, scanning from the last child backwards and pinning a suffix of
     * trailingPositions from the chosen sticky to the end. Unlike fillLeading, it does not skip
     * children scrolled out of the viewport.
     */
    private fun fillTrailing(recycler: RecyclerView.Recycler, refreshView: Boolean) {
        val stickyCount = trailingPositions.size
        val childCount = childCount

        if (stickyCount > 0 && childCount > 0) {
            // Find the last view that isn't a stickified one
            for (i in childCount - 1 downTo 0) {
                val lastNonStickyView = getChildAt(i) ?: continue
                val params = lastNonStickyView.layoutParams as? RecyclerView.LayoutParams ?: continue

                if (params.isItemRemoved) continue
                if (params.isViewInvalid) continue
                if (isInActiveList(lastNonStickyView)) continue

                val lastNonStickyPosition = params.bindingAdapterPosition

                if (lastNonStickyPosition == RecyclerView.NO_POSITION) break

                // With trailingPositions [5, 20, 40] and anchor 18, ceiling is 1 and the target is
                // 20. If the anchor is 20 and has not reached its offset, the target moves on to
                // 40.
                val ceiling = lowerBound(trailingPositions, lastNonStickyPosition)
                var targetPosition = if (ceiling != -1) trailingPositions[ceiling] else -1
                var followIndex = ceiling

                val targetOffset = trailingOffsets[targetPosition] ?: 0

                // The sticky item itself is not at the trailing edge yet
                if (targetPosition == lastNonStickyPosition && !isBeforeTrailingEdge(lastNonStickyView, targetOffset)) {
                    // then consider the /next/ sticky
                    followIndex = ceiling + 1
                    targetPosition = if (followIndex < stickyCount) trailingPositions[followIndex] else -1
                }

                // No sticky item below the current item: take the preceding one if it reached the edge
                if (targetPosition == -1) {
                    // The fallback only runs when no trailing sticky lies at or after the anchor;
                    // it takes the last sticky at or before the anchor if that sticky has crossed
                    // its positive offset.
                    if (ceiling != -1) break

                    followIndex = floorIndex(trailingPositions, lastNonStickyPosition)

                    if (followIndex == -1) break

                    targetPosition = trailingPositions[followIndex]

                    val followOffset = trailingOffsets[targetPosition] ?: break

                    if (followOffset <= 0) break

                    // Counts back from the anchor by position difference: anchor at child 9 with
                    // position 18 and a target at 15 gives child 6.
                    val targetIndex = i - (lastNonStickyPosition - targetPosition)

                    if (targetIndex !in 0 until childCount) break

                    val targetView = getChildAt(targetIndex)

                    if (targetView === null) break
                    if (isInActiveList(targetView)) break
                    if (!isBeforeTrailingEdge(targetView, followOffset)) break
                }

                // Also take the preceding sticky item if it reached the trailing edge
                checkLeading@ do {
                    // One step toward smaller positions; followIndex 0 has no earlier sticky to
                    // pull in.
                    if (followIndex <= 0) break@checkLeading

                    val previousPosition = trailingPositions[followIndex - 1]

                    val followOffset = trailingOffsets[previousPosition] ?: break@checkLeading

                    if (followOffset <= 0) break@checkLeading

                    val targetIndex = i - (lastNonStickyPosition - previousPosition)

                    if (targetIndex !in 0 until childCount) break@checkLeading

                    val targetView = getChildAt(targetIndex)
                    if (targetView === null) break@checkLeading
                    if (isInActiveList(targetView)) break@checkLeading
                    if (!isBeforeTrailingEdge(targetView, followOffset)) break@checkLeading

                    followIndex--
                    targetPosition = previousPosition
                } while (false)

                // Pinned count from followIndex to the end: size 3 and followIndex 1 gives 2
                // views, for positions 20 and 40.
                val activeCount = trailingPositions.size - followIndex

                while (trailingViews.size > activeCount) {
                    recycleHolder(recycler, trailingViews.removeLast())
                }

                for (index in trailingViews.indices) {
                    val holder = trailingViews[index]
                    val position = trailingPositions[followIndex + index]

                    if (holder.index == position && adapter != null && getItemViewType(holder.view) == 0) {
                        // refreshView is true on a full layout pass, so every reused trailing view
                        // is rebound then.
                        if (refreshView || getPosition(holder.view) != position) {
                            recycler.bindViewToPosition(holder.view, holder.index)
                            layoutStickyView(holder.view)
                        }
                    } else {
                        recycleHolder(recycler, holder)

                        val view = recycler.getViewForPosition(position)

                        addView(view, -1)
                        layoutStickyView(view)
                        ignoreView(view)

                        trailingViews[index] = StickyHolder(view, position)
                    }
                }

                for (index in trailingViews.size until activeCount) {
                    val position = trailingPositions[followIndex + index]
                    val view = recycler.getViewForPosition(position)

                    addView(view, -1)
                    layoutStickyView(view)
                    ignoreView(view)

                    trailingViews.add(StickyHolder(view, position))
                }

                // Regular child of the sticky just before the first pinned one; its edge keeps the
                // first pinned trailing view from covering it.
                val previous = if (followIndex > 0) {
                    val previousPosition = trailingPositions[followIndex - 1]

                    getChildAt(i - (lastNonStickyPosition - previousPosition))?.takeUnless { isInActiveList(it) }
                } else null

                // Only the first pinned view uses its own offset; the others stack directly after
                // the view before them, whatever their offsets.
                for (index in 0..trailingViews.lastIndex) {
                    val holder = trailingViews[index]
                    val view = holder.view
                    val offset = trailingOffsets[holder.index] ?: 0

                    if (index == 0) {
                        // Horizontal, left-to-right: width 400, view 100 and offset 0 gives x 300;
                        // reversed or RTL puts it at the offset from the left.
                        val x = if (orientation != RecyclerView.VERTICAL) {
                            if (!reverseLayout && !isLayoutRTL) width - view.width - offset else offset
                        } else 0

                        val y = if (orientation == RecyclerView.VERTICAL) {
                            if (!reverseLayout) height - view.height - offset else offset
                        } else 0

                        if (previous != null) {
                            // Do not overlap the view of the preceding sticky item
                            if (orientation == RecyclerView.VERTICAL) {
                                val edge = (if (reverseLayout) previous.top else previous.bottom).toFloat()

                                // A pinned trailing view may not cover the regular view of the
                                // preceding sticky. With height 800, view 48 and offset 0, y is
                                // 752, but if previous.bottom is 780 it becomes 780.
                                view.translationY = if (reverseLayout) min(edge, y.toFloat()) else max(edge, y.toFloat())
                                view.translationX = x.toFloat()
                            } else {
                                // Horizontal, left-to-right: previous.right 320 with x 300 gives
                                // 320, so the view slides right off the preceding sticky.
                                val edge = (if (!reverseLayout && !isLayoutRTL) previous.right else previous.left).toFloat()

                                view.translationX = if (!reverseLayout && !isLayoutRTL) max(edge, x.toFloat()) else min(edge, x.toFloat())
                                view.translationY = y.toFloat()
                            }
                        } else {
                            view.translationX = x.toFloat()
                            view.translationY = y.toFloat()
                        }
                    } else {
                        // Stack after the preceding sticky view
                        val previousView = trailingViews[index - 1].view

                        if (orientation == RecyclerView.VERTICAL) {
                            // Vertical, not reversed: a previous view at 752 with height 48 puts
                            // this one at 800.
                            view.translationY = if (reverseLayout) previousView.translationY - view.height
                            else previousView.translationY + previousView.height
                            view.translationX = 0f
                        } else {
                            view.translationX = if (!reverseLayout && !isLayoutRTL) previousView.translationX + previousView.width
                            else previousView.translationX - view.width
                            view.translationY = 0f
                        }
                    }
                }

                // Hides the regular children duplicated by the pinned trailing views, touching
                // only trailing positions when unhiding.
                updateHiddenViews(trailingViews) { position ->
                    position in trailingPositions
                }

                return
            }
        }

        // No anchor or no stickies, so every pinned trailing view is dropped and its original
        // unhidden.
        if (trailingViews.isNotEmpty()) recycleTrailing(recycler, this)
    }

    /**
     * Pinned views are detached during super so the base class fills and recycles regular children
     * only. The returned value is the distance super actually consumed, and stickies are
     * repositioned only when it is non-zero.
     */
    override fun scrollHorizontallyBy(
            dx: Int,
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
    ): Int {
        detachActiveViews(this)

        val dx = super.scrollHorizontallyBy(dx, recycler, state)

        reattachActiveViews(this)

        if (dx != 0) {
            updateExtent()
            fillLeading(recycler, false)
            fillTrailing(recycler, false)
        }

        return dx
    }

    /**
     * Vertical counterpart of scrollHorizontallyBy with the same detach, scroll, reattach and
     * refill order.
     */
    override fun scrollVerticallyBy(
            dy: Int,
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
    ): Int {
        detachActiveViews(this)

        val dy = super.scrollVerticallyBy(dy, recycler, state)

        reattachActiveViews(this)

        if (dy != 0) {
            updateExtent()
            fillLeading(recycler, false)
            fillTrailing(recycler, false)
        }

        return dy
    }

    /**
     * Stores the pending scroll target together with the base state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        return SavedState(superState, pendingPosition, pendingOffset)
    }

    /**
     * Detaches pinned views so the base focus search considers regular children only, then
     * reattaches them.
     */
    override fun onFocusSearchFailed(
            focused: View,
            direction: Int,
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
    ): View? {
        detachActiveViews(this)

        val searchView = super.onFocusSearchFailed(focused, direction, recycler, state)

        reattachActiveViews(this)

        return searchView
    }

    /**
     * A state that is not a SavedState goes to super unchanged and leaves the pending target as it
     * is.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            pendingPosition = state.pendingPosition
            pendingOffset = state.pendingOffset

            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Pre-layout passes skip sticky work; the real pass refills with forced rebinding because the
     * data may have changed.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachActiveViews(this)

        super.onLayoutChildren(recycler, state)

        reattachActiveViews(this)

        if (!state.isPreLayout) {
            updateExtent()
            fillLeading(recycler, true)
            fillTrailing(recycler, true)
        }
    }

    /**
     * With leadingPositions [2, 10] and target 11, the sticky 10 sits right before it, so the list
     * scrolls to 10. For target 14 with the view for 10 pinned, height 48, offset 0 and no extra
     * offset, it scrolls to 14 with offset 48, landing below the header.
     */
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // Reset any ongoing pending scroll immediately
        pendingPosition = RecyclerView.NO_POSITION
        pendingOffset = Int.MIN_VALUE

        val floor = floorIndex(leadingPositions, position)

        // The target position follows a sticky item but is not a sticky item itself
        if (floor != -1 && leadingPositions.binarySearch(position) < 0) {
            // The item right before is a sticky item, so scroll to that one
            if (leadingPositions.binarySearch(position - 1) >= 0) {
                super.scrollToPositionWithOffset(position - 1, offset)
                return
            }

            // The size adjustment applies only when the last pinned leading view belongs to the
            // same sticky as the floor.
            val last = leadingViews.lastOrNull()

            if (last !== null) {
                // A position missing from the list maps to -1, which never equals a valid floor.
                val lastIndex = leadingPositions.binarySearch(last.index)

                if (floor == (if (lastIndex < 0) -1 else lastIndex)) {
                    // Make room for the pinned sticky view by adding its size to the offset
                    val divisorOffset = if (offset == Int.MIN_VALUE) 0 else offset
                    val size = if (orientation == RecyclerView.VERTICAL) last.view.height else last.view.width
                    val extraOffset = leadingOffsets[last.index] ?: 0

                    super.scrollToPositionWithOffset(position, divisorOffset + size + extraOffset)
                    return
                }
            }

            // Otherwise the target is recorded as pending while the base scroll proceeds.
            pendingPosition = position
            pendingOffset = offset

            super.scrollToPositionWithOffset(position, offset)
            return
        }

        // Sticky positions themselves and positions before the first sticky scroll directly.
        super.scrollToPositionWithOffset(position, offset)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // Pinned views are detached so the direction is computed from regular children only.
        detachActiveViews(this)

        val pointer = super.computeScrollVectorForPosition(targetPosition)

        reattachActiveViews(this)

        return pointer
    }

    companion object {
        // Index of the first position that is at least the target, or -1
        @JvmStatic
        fun lowerBound(list: List<Int>, target: Int): Int {
            // Returns the first index whose value is at least the target, or -1. With [2, 10, 25]
            // and target 11: mid 1 holds 10, so left becomes 2; mid 2 holds 25 and its left
            // neighbour 10 is below 11, so it returns 2. Target 30 or an empty list gives -1.
            var left = 0
            var right = list.lastIndex

            while (left <= right) {
                val mid = (left + right) / 2

                when {
                    mid > 0 && list[mid - 1] >= target -> right = mid - 1
                    list[mid] >= target -> return mid
                    else -> left = mid + 1
                }
            }
            return -1
        }

        // Index of the last position that is at most the target, or -1
        @JvmStatic
        fun floorIndex(list: List<Int>, target: Int): Int {
            // Returns the last index whose value is at most the target, or -1. With [2, 10, 25]
            // and target 11: mid 1 holds 10 and the next value 25 exceeds 11, so it returns 1.
            // Target 1 moves right below 0 and gives -1.
            var left = 0
            var right = list.size - 1

            while (left <= right) {
                val mid = (left + right) / 2

                when {
                    list[mid] > target -> right = mid - 1
                    mid < list.size - 1 && list[mid + 1] <= target -> left = mid + 1
                    else -> return mid
                }
            }
            return -1
        }

        /**
         * Unregisters from the old adapter first so the observer is never attached twice. A sticky
         * adapter gets the observer and an immediate onChanged call; any other adapter clears
         * positions and offsets, and the next fill pass then recycles the pinned views.
         */
        @JvmStatic
        fun setAdapter(newAdapter: RecyclerView.Adapter<*>?, manager: StickyItemsLinearLayoutManager) {
            manager.adapter?.unregisterAdapterDataObserver(manager.stickyHolder)

            if (newAdapter is StickyItemsAdapter) {
                manager.adapter = newAdapter

                newAdapter.registerAdapterDataObserver(manager.stickyHolder)
                manager.stickyHolder.onChanged()
                return
            }

            manager.adapter = null
            manager.leadingPositions.clear()
            manager.leadingOffsets.clear()
            manager.trailingPositions.clear()
            manager.trailingOffsets.clear()
        }

        /**
         * Unhides originals of trailing stickies, then recycles each pinned view; a null recycler
         * only removes them.
         */
        @JvmStatic
        fun recycleTrailing(recycler: RecyclerView.Recycler?, manager: StickyItemsLinearLayoutManager) {
            manager.updateVisibilityAll { position -> position in manager.trailingPositions }

            for (holder in manager.trailingViews) manager.recycleHolder(recycler, holder)

            manager.trailingViews.clear()
        }

        /**
         * Leading counterpart of recycleTrailing, with the same unhide, recycle and clear order.
         */
        @JvmStatic
        fun recycleLeading(recycler: RecyclerView.Recycler?, manager: StickyItemsLinearLayoutManager) {
            manager.updateVisibilityAll { position -> position in manager.leadingPositions }

            for (holder in manager.leadingViews) manager.recycleHolder(recycler, holder)

            manager.leadingViews.clear()
        }

        /**
         * Appends pinned views back after a super call; must follow detachActiveViews for the same
         * views.
         */
        @JvmStatic
        fun reattachActiveViews(manager: StickyItemsLinearLayoutManager) {
            for (holder in manager.leadingViews) {
                manager.attachView(holder.view, -1)
            }

            for (holder in manager.trailingViews) {
                manager.attachView(holder.view, -1)
            }
        }

        /**
         * Detaches every pinned view so base LinearLayoutManager logic sees only regular children;
         * reattachActiveViews has to follow.
         */
        @JvmStatic
        fun detachActiveViews(manager: StickyItemsLinearLayoutManager) {
            for (holder in manager.leadingViews) {
                manager.detachView(holder.view)
            }

            for (holder in manager.trailingViews) {
                manager.detachView(holder.view)
            }
        }

        /**
         * Adds delta to positions from startIndex onward, moving each offset to the new key. A
         * positive delta runs from the end so a new key never overwrites an offset not yet moved:
         * [5, 8] shifted by 3 moves 8 to 11, then 5 to 8. A negative delta runs forward for the
         * same reason.
         */
        @JvmStatic
        fun shiftPositions(
                positions: MutableList<Int>,
                offsets: MutableMap<Int, Int>,
                startIndex: Int,
                delta: Int
        ) {
            if (delta > 0) {
                for (i in positions.size - 1 downTo startIndex) {
                    val offset = offsets.remove(positions[i])

                    positions[i] += delta

                    if (offset != null) offsets[positions[i]] = offset
                }
            } else {
                for (i in startIndex until positions.size) {
                    val offset = offsets.remove(positions[i])

                    positions[i] += delta

                    if (offset != null) offsets[positions[i]] = offset
                }
            }
        }
    }

    /**
     * Writes superState, pendingPosition and pendingOffset in that order; any reader must consume
     * them in the same order.
     */
    class SavedState(
            @JvmField val superState: Parcelable?,
            @JvmField val pendingPosition: Int,
            @JvmField val pendingOffset: Int
    ) : Parcelable {

        override fun describeContents(): Int {
            // No file descriptors are written, so 0 is returned.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            parcel.writeInt(pendingPosition)
            parcel.writeInt(pendingOffset)
        }

        companion object {
            @JvmField
            val CREATOR = ParcelableCreator(2)
        }
    }
}
