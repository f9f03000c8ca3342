/*
 * Shared state for one grid row: the components, their previous resolved nodes and their
 * constraints as parallel lists, plus a lock and the measured result that MeasureCallable fills
 * in.
 */
package app.assistant;

import android.content.Context;

import java.util.List;

public final class RenderBatch {
    public final Context context;
    public final int mode;
    public final List components;
    public final RenderContext host;
    public final RenderItem[] items;
    public final List resolvedList;
    public final int axis;
    public final List constraints;
    public final Object lock;
    /**
     * MeasureCallable sets this under the lock and only while it is still null; it is volatile so
     * that readers see the stored list and maximum extent.
     */
    public volatile ActionItem measured;

    public RenderBatch(Context context, RenderContext host, List components, List resolved, List constraints, RenderItem[] items, int i2, int axis) {
        Preconditions2.checkNotNullParameter(context, 0);
        this.context = context;
        this.mode = i2;
        this.components = components;
        this.host = host;
        this.items = items;
        this.resolvedList = resolved;
        this.axis = axis;
        this.constraints = constraints;
        this.lock = ObjectFactories.newObject();
    }
}
