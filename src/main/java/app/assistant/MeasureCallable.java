/*
 * Measures one cell of a grid row and stretches it to the row's largest extent along the batch
 * axis. The first call on a batch resolves every component of the row and records the list and the
 * maximum extent in the shared RenderBatch; later calls read that record under the batch lock. A
 * cell whose own extent differs from the maximum is resolved once more with a constraint that
 * fixes both of its dimensions.
 */
package app.assistant;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MeasureCallable implements Callable {
    public final RenderBatch batch;
    public final int index;
    public final int mode;
    public final RenderScope scope;
    public final GarvoriaFunctionNode component;
    public final ResolvedNode resolved;

    public MeasureCallable(RenderBatch batch, ResolvedNode resolved, GarvoriaFunctionNode component, RenderScope scope, int index, int i2) {
        this.batch = batch;
        this.index = index;
        this.mode = i2;
        this.scope = scope;
        this.component = component;
        this.resolved = resolved;
    }

    @Override
    public final Object call() {
        RenderBatch batch = this.batch;
        int index = this.index;
        int mode = this.mode;
        RenderScope scope = this.scope;
        GarvoriaFunctionNode component = this.component;
        Object lock = batch.lock;
        ActionItem measured;
        // Reading under the lock pairs with the check-and-set below, so each batch keeps a single
        // result.
        synchronized (lock) {
            measured = batch.measured;
        }
        if (measured == null) {
            List originalList = batch.components;
            ArrayList array = CommonUtils.newArrayListWithSize(originalList);
            int originalListSize = originalList.size();
            int maxExtent = 0;
            // With batch mode 1 the extent is the height, otherwise the width; for example,
            // heights of 40 and 60 give a maxExtent of 60.
            for (int i2 = 0; i2 < originalListSize; i2++) {
                ResolvedNode previous = (ResolvedNode) batch.resolvedList.get(i2);
                long constraint = ((SizeConstraint) batch.constraints.get(i2)).value;
                ResolvedNode resolvedOutput = ResolvedNode.factory.resolve(batch.context, previous, (ComponentEntry) originalList.get(i2), batch.host, batch.items, batch.axis, constraint);
                array.add(resolvedOutput);
                int batchMode = batch.mode;
                Rect rect = resolvedOutput.renderTree.root.bounds;
                maxExtent = Math.max(maxExtent, batchMode == 1 ? rect.height() : rect.width());
            }
            measured = ActionItem.fromList(array, maxExtent);
            synchronized (lock) {
                // If another thread stored its result first, that result stays in the batch while
                // this call keeps using its own list.
                if (batch.measured == null) {
                    batch.measured = measured;
                }
            }
        }
        List firstItemList = (List) measured.first;
        int maxExtent = ActionItem.maxExtent(measured);
        ResolvedNode matchingChild = (ResolvedNode) firstItemList.get(index);
        Rect rect = matchingChild.renderTree.root.bounds;
        // The callable's own mode picks the compared dimension; GridRenderFunction gives the batch
        // this same value as its mode.
        if ((mode == 1 ? rect.height() : rect.width()) != maxExtent) {
            int width;
            if (mode == 1) {
                width = rect.width();
            } else {
                width = maxExtent;
                maxExtent = rect.height();
            }
            // In mode 1, the width is fixed to the cell's own width and the height to the row
            // maximum: a cell 100 wide and 40 high in a row of height 60 becomes pack(100, 100,
            // 60, 60). Other modes fix the width to the maximum and the height to the cell's own
            // height.
            long newConstraintValue = ConstraintFactory.DEFAULT.pack(width, width, maxExtent, maxExtent);
            ResolverFactory resolverFactory = ResolvedNode.factory;
            Context context = scope.context;
            ComponentEntry holder = new ComponentEntry(component, null, null);
            RenderContext rendererPlaceholder = scope.host;
            matchingChild = resolverFactory.resolve(context, matchingChild, holder, rendererPlaceholder, ItemsFactory.createItems(rendererPlaceholder), scope.flags, newConstraintValue);
        }
        return matchingChild;
    }
}
