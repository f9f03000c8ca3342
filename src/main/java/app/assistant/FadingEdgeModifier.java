/*
 * Turns on a fading edge for a GarvoriaRecyclerView when the props ask for one, and picks the axis
 * from the layout spec's orientation. reset turns both axes off and sets the length back to 0.
 * hasChanged looks only at fadingEdgeLength in its first two arguments, so a change of length is
 * the only change this unit reports.
 */
package app.assistant;

import android.content.Context;

public final class FadingEdgeModifier implements RenderUnit {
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
        GarvoriaRecyclerView recyclerView = (GarvoriaRecyclerView) Preconditions2.getView(node, nodeInfo);
        RecyclerViewProps rvProps = (RecyclerViewProps) parentView;
        // A length of 0 or less leaves the view untouched. For example, length 24 with orientation
        // 1 enables the vertical edge and sets 24. The same length with orientation 0 enables the
        // horizontal edge instead.
        if (rvProps.fadingEdgeLength > 0) {
            if (rvProps.layoutSpec.orientation == 1) {
                recyclerView.setVerticalFadingEdgeEnabled(true);
            } else {
                recyclerView.setHorizontalFadingEdgeEnabled(true);
            }
            recyclerView.setFadingEdgeLength(rvProps.fadingEdgeLength);
        }
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        GarvoriaRecyclerView recyclerView = (GarvoriaRecyclerView) nodeInfo;
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setHorizontalFadingEdgeEnabled(false);
        recyclerView.setFadingEdgeLength(0);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return StringUtil.notEqual(((RecyclerViewProps) obj).fadingEdgeLength, ((RecyclerViewProps) obj2).fadingEdgeLength);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
