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
