/*
 * Builds a new RecyclerView layout manager from the props' LayoutSpec and installs it on the view.
 * apply picks a staggered, linear (sticky or plain) or grid manager from the spec's runtime type,
 * and it constructs a fresh manager each time rather than editing the old one. reset detaches the
 * manager by setting null. hasChanged follows the same type dispatch and reports a change when the
 * spec types differ or when any field that apply reads differs.
 */
package app.assistant;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoria.stdlib.components.bkcomponentscollection.GarvoriaStaggeredGridLayoutManager;
import com.garvoria.stdlib.components.bkcomponentscollection.StickyItemsLinearLayoutManager;

public final class LayoutManagerModifier implements RenderUnit {
    @Override
    public final String getName() {
        return Preconditions2.simpleNameOf(this);
    }

    @Override
    public final KeyedValue getHelper() {
        return ModifierHelpers.helperOf(this);
    }

    @Override
    public final Object apply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object identity) {
        RecyclerView recyclerView = (RecyclerView) Preconditions2.getView(node, nodeInfo);
        LayoutSpec layoutSpec = ((RecyclerViewProps) parentView).layoutSpec;
        RecyclerView.LayoutManager layoutManager;
        // Staggered is tested first, then linear. Every other spec falls into the grid branch and
        // must be a GridLayoutSpec, or the cast throws ClassCastException.
        if (layoutSpec instanceof StaggeredLayoutSpec) {
            StaggeredLayoutSpec staggeredLayoutSpec = (StaggeredLayoutSpec) layoutSpec;
            GarvoriaStaggeredGridLayoutManager garvoriaStaggeredGridLayoutManager = new GarvoriaStaggeredGridLayoutManager(staggeredLayoutSpec.spanCount, staggeredLayoutSpec.orientation);
            layoutManager = garvoriaStaggeredGridLayoutManager;
            // The configured flag is set on the new manager right after construction, before it is
            // attached to the view.
            garvoriaStaggeredGridLayoutManager.configured = true;
        } else if (layoutSpec instanceof LinearLayoutSpec) {
            LinearLayoutSpec linearLayoutSpec = (LinearLayoutSpec) layoutSpec;
            Preconditions2.checkNotNull(node, 0);
            LinearLayoutManager linearLayoutManager;
            // sticky selects StickyItemsLinearLayoutManager over the plain LinearLayoutManager.
            // Both variants are built from the orientation alone.
            if (linearLayoutSpec.sticky) {
                linearLayoutManager = new StickyItemsLinearLayoutManager(linearLayoutSpec.orientation);
            } else {
                linearLayoutManager = new LinearLayoutManager(linearLayoutSpec.orientation);
            }
            layoutManager = linearLayoutManager;
            // initialPosition is passed through scrollToPosition before the manager is attached to the view.
            linearLayoutManager.scrollToPosition(linearLayoutSpec.initialPosition);
        } else {
            GridLayoutSpec gridLayoutSpec = (GridLayoutSpec) layoutSpec;
            Preconditions2.checkNotNull(node, 0);
            layoutManager = new GridLayoutManager(gridLayoutSpec.spanCount, gridLayoutSpec.orientation);
        }
        // Setting a new manager replaces any manager already on the view.
        recyclerView.setLayoutManager(layoutManager);
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        ((RecyclerView) nodeInfo).setLayoutManager((RecyclerView.LayoutManager) null);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        RecyclerViewProps lhs = (RecyclerViewProps) obj;
        RecyclerViewProps rhs = (RecyclerViewProps) obj2;
        LayoutSpec lhsSpec = lhs.layoutSpec;
        LayoutSpec rhsSpec = rhs.layoutSpec;
        // Only the left spec's type picks the branch; the right spec is then checked for that same
        // type. For example, a linear spec against a grid spec returns true at once.
        if (lhsSpec instanceof StaggeredLayoutSpec) {
            StaggeredLayoutSpec lhsStagg = (StaggeredLayoutSpec) lhsSpec;
            Preconditions2.checkNotNull(rhsSpec, 0);
            if (!(rhsSpec instanceof StaggeredLayoutSpec)) {
                return true;
            }
            StaggeredLayoutSpec rhsStagg = (StaggeredLayoutSpec) rhsSpec;
            // Example: two staggered specs with the same orientation and span counts 2 and 3
            // report a change.
            return lhsStagg.orientation != rhsStagg.orientation || lhsStagg.spanCount != rhsStagg.spanCount;
        } else if (lhsSpec instanceof LinearLayoutSpec) {
            LinearLayoutSpec lhsLinear = (LinearLayoutSpec) lhsSpec;
            Preconditions2.checkNotNull(rhsSpec, 0);
            if (!(rhsSpec instanceof LinearLayoutSpec)) {
                return true;
            }
            LinearLayoutSpec rhsLinear = (LinearLayoutSpec) rhsSpec;
            // initialPosition is compared as well, because apply is the only place it reaches the
            // view, through scrollToPosition on a newly built manager.
            return lhsLinear.orientation != rhsLinear.orientation || lhsLinear.initialPosition != rhsLinear.initialPosition || lhsLinear.sticky != rhsLinear.sticky;
        } else {
            GridLayoutSpec lhsGrid = (GridLayoutSpec) lhsSpec;
            Preconditions2.checkNotNull(rhsSpec, 0);
            if (!(rhsSpec instanceof GridLayoutSpec)) {
                return true;
            }
            GridLayoutSpec rhsGrid = (GridLayoutSpec) rhsSpec;
            // Example: grid specs with span count 2 on both sides and equal orientation report no
            // change.
            return lhsGrid.orientation != rhsGrid.orientation || lhsGrid.spanCount != rhsGrid.spanCount;
        }
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
