package app.assistant;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView modifier that copies one flag of RecyclerViewProps to the view through one setter;
 * reset restores the view's default, true. Subclasses name the flag and the setter.
 */
public abstract class RecyclerViewFlagModifier implements RenderUnit {
    /** The flag of props this modifier copies. */
    protected abstract boolean flag(RecyclerViewProps props);

    /** Sets the flag on the view. */
    protected abstract void set(RecyclerView recyclerView, boolean value);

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
        RecyclerViewProps props = (RecyclerViewProps) parentView;
        set(recyclerView, flag(props));
        return null;
    }

    @Override
    public final void reset(Object nodeInfo, Object oldProps, Object identity) {
        RecyclerView recyclerView = (RecyclerView) nodeInfo;
        set(recyclerView, true);
    }

    @Override
    public final boolean hasChanged(Object obj, Object obj2, Object obj3, Object obj4) {
        return flag((RecyclerViewProps) obj) != flag((RecyclerViewProps) obj2);
    }

    @Override
    public final void reapply(Context node, UpdateContext renderContext, Object nodeInfo, Object parentView, Object oldProps, Object identity) {
        ModifierHelpers.reapplyModifier(node, this, nodeInfo, parentView, oldProps);
    }
}
