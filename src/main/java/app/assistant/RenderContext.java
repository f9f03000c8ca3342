package app.assistant;

import android.content.Context;
import android.util.SparseArray;

/**
 * The context a Garvoria tree is rendered in: the Android context and the values the host put in
 * for the tree (performance logger, callbacks...), keyed by their R.id context key.
 */
public class RenderContext {
    public final Context context;
    public final SparseArray<Object> contextValues;
    /** Whether layout changes of this tree are tracked, so that they invalidate its layout. */
    public volatile boolean layoutTracked;
    /** Set when a tracked change asked for the tree to be laid out again. */
    public volatile boolean layoutInvalid;

    public RenderContext(Context context) {
        this(context, new SparseArray<>());
    }

    public RenderContext(Context context, SparseArray<Object> contextValues) {
        this.context = context;
        this.contextValues = contextValues;
    }

    public Object getContextValue(int key) {
        return contextValues.get(key);
    }
}
