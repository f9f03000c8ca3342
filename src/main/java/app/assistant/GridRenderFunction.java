/*
 * Lays out a grid row by row. For every cell it registers a future in the component's resolved
 * cache that will measure the cell, then pairs each binding with its offset rectangle. All cells
 * of a row share one RenderBatch, so the first MeasureCallable to run resolves the whole row and
 * the others reuse that result. The grid, offsets and measure properties are parallel, indexed
 * first by row and then by cell position. The result bundles the flat list of bindings with the
 * per-row lists of ItemBounds.
 */
package app.assistant;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GridRenderFunction extends FunctionBase implements Function1<Object, Object> {
    public final GarvoriaFunctionNode component;
    public final int scrollDirection;
    public final boolean useContinuations;
    public final List grid;
    public final ArrayList offsets;
    public final ArrayList gridItemMeasureProperties;

    public GridRenderFunction(GarvoriaFunctionNode component, ArrayList offsets, ArrayList measureProperties, List grid, int axis) {
        super(1);
        this.component = component;
        this.scrollDirection = axis;
        this.useContinuations = false;
        this.grid = grid;
        this.offsets = offsets;
        this.gridItemMeasureProperties = measureProperties;
    }

    @Override
    public final Object invoke(Object object) {
        RenderScope scope = (RenderScope) object;
        Preconditions2.checkNotNullParameter(scope, 0);
        GarvoriaFunctionNode component = this.component;
        int axis = this.scrollDirection;
        boolean cache = this.useContinuations;
        List grid = this.grid;
        ArrayList offsets = this.offsets;
        ArrayList rowMeasureProperties2 = this.gridItemMeasureProperties;
        RenderContext host = scope.host;
        RenderItem[] items = ItemsFactory.createItems(host);
        ResolvedCache resolvedCache = new ResolvedCache(component, scope);
        RenderCleanup.DEFAULT.checkThread();
        // rowBounds collects one cell list per row, while the other list gathers every binding of
        // all rows in order.
        ArrayList rowBounds = CommonUtils.newArrayListWithSize(grid);
        ArrayList newArrayListWithSize = CommonUtils.newArrayListWithSize(component.getChildren(Preconditions2.keyOf(component)));
        int i2 = 0;
        int size = grid.size();
        while (i2 < size) {
            List rowItems = (List) grid.get(i2);
            Collection cells = ValueHelpers.newArrayList();
            // Each row's measure array must have at least one entry per cell, because the cell
            // loop below indexes it by k.
            long[] sizeProperties = (long[]) rowMeasureProperties2.get(i2);
            Preconditions2.assertNotNull(sizeProperties);
            ArrayList componentPlaceholders = ListFactory.newListLike(rowItems);
            Iterator it = rowItems.iterator();
            while (it.hasNext()) {
                GarvoriaFunctionNode rowRes = ObjectFactories.nextStruct(it);
                componentPlaceholders.add(new ComponentEntry(rowRes, null, null));
            }
            // Previous results are gathered before any new future of this row is stored, so the
            // batch starts from the last known layout of each cell.
            ArrayList resolvedList = ListFactory.newListLike(rowItems);
            Iterator i8 = rowItems.iterator();
            while (i8.hasNext()) {
                GarvoriaFunctionNode layout = ObjectFactories.nextStruct(i8);
                ResolvedNode layoutResult = resolvedCache.lookup(layout);
                resolvedList.add(layoutResult);
            }
            int iSize = sizeProperties.length;
            ArrayList constraints = ObjectFactories.newArrayListSized(iSize);
            for (int j = 0; j < iSize; j++) {
                long sizeValue = sizeProperties[j];
                // Each long holds two ints, and its high and low 32 bits are repacked through
                // SizeKey; for example (300L << 32) | 200 gives pack(300, 200).
                long packedSize = SizeKey.pack((int) (sizeValue >> 32), (int) sizeValue);
                constraints.add(new SizeConstraint(packedSize));
            }
            Context context = scope.context;
            int i10 = scope.flags;
            // One batch per row. Argument order puts the scroll axis into the batch's mode field
            // and the scope flags into its axis field, and MeasureCallable reads mode to pick
            // height or width.
            RenderBatch batch = new RenderBatch(context, host, componentPlaceholders, resolvedList, constraints, items, axis, i10);
            int rowSize = rowItems.size();

            for (int k = 0; k < rowSize; k++) {
                GarvoriaFunctionNode rowItem = (GarvoriaFunctionNode) rowItems.get(k);
                long measureProperty = sizeProperties[k];
                ResolvedNode lookupResult = resolvedCache.lookup(rowItem);
                // Both lookups run before this cell's new future is stored under its id, so they
                // return the earlier result, or null when neither the current layer nor the
                // previous layer has one.
                ResolvedNode previousLookup = resolvedCache.lookup(rowItem);
                long packedLayout = SizeKey.pack((int) (measureProperty >> 32), (int) measureProperty);
                MeasureCallable measureCallable = new MeasureCallable(
                        batch,
                        lookupResult,
                        rowItem,
                        scope,
                        k,
                        axis);
                // The future starts with the previous node, which resolveNow returns until the
                // measurement finishes.
                ResolveFuture future = new ResolveFuture(previousLookup, measureCallable, packedLayout);
                Preconditions2.checkNotNullParameter(rowItem, 0);
                long id = rowItem.id;
                // Storing by id replaces any older future for the same component in the shared
                // nested cache.
                resolvedCache.current.put(id, future);
                ComponentBinding componentBinding = new ComponentBinding(future, rowItem);
                Object rowResult1 = offsets.get(i2);
                int idx = k;
                // offsets holds one list of rectangles per row, which is read at the cell's
                // position.
                Rect offset = (Rect) ObjectFactories.listGet(rowResult1, idx);
                ItemBounds itemBounds2 = new ItemBounds(offset, componentBinding);
                cells.add(itemBounds2);
                newArrayListWithSize.add(componentBinding);
            }
            rowBounds.add(cells);
            i2++;
        }

        if (cache) {
            scope.putMemo(component, newArrayListWithSize);
        }
        return ActionItem.fromCollections(newArrayListWithSize, rowBounds);
    }
}
