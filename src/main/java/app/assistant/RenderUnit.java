package app.assistant;

import android.content.Context;

/**
 * Binds one piece of a rendered tree to its mounted content (a view): apply binds the model to
 * the content, reset unbinds it, hasChanged tells whether a new model needs a rebind, reapply
 * runs an update on bound content. Units name these either way: apply/reset/hasChanged/reapply,
 * applyExpansions/removeExpansions/isChanged/onCallback, or mount/unmount/shouldUpdate; the
 * other names default to the first set. getName/describe name the unit, getHelper/asKey/
 * createInfo give its key.
 */
public interface RenderUnit {
    default String describe() {
        return getClass().getSimpleName();
    }

    default String getName() {
        return describe();
    }

    default KeyedValue createInfo() {
        return null;
    }

    default KeyedValue asKey() {
        return createInfo();
    }

    default KeyedValue getHelper() {
        return asKey();
    }

    /** Binds model to content; returns the bind data kept for reset, or null. */
    default Object apply(Context context, UpdateContext updateContext, Object content, Object model, Object layoutData) {
        return null;
    }

    default Object applyExpansions(Context context, RenderScope scope, Object content, Object model, Object layoutData) {
        return apply(context, null, content, model, layoutData);
    }

    default Object mount(Context context, MountContext mountContext, Object content, Object model, Object layoutData) {
        return apply(context, null, content, model, layoutData);
    }

    /** Unbinds model from content. */
    default void reset(Object content, Object model, Object layoutData) {
    }

    default void removeExpansions(Object content, Object model, Object layoutData) {
        reset(content, model, layoutData);
    }

    default void unmount(Context context, MountContext mountContext, Object content, Object model, Object layoutData, Object bindData) {
        reset(content, model, layoutData);
    }

    /** Whether moving from the previous to the next model (and layout data) needs a rebind. */
    default boolean hasChanged(Object previousModel, Object nextModel, Object previousLayoutData, Object nextLayoutData) {
        return true;
    }

    default boolean isChanged(Object previousModel, Object nextModel, Object previousLayoutData, Object nextLayoutData) {
        return hasChanged(previousModel, nextModel, previousLayoutData, nextLayoutData);
    }

    default boolean shouldUpdate(Object previousModel, Object nextModel, Object previousLayoutData, Object nextLayoutData) {
        return hasChanged(previousModel, nextModel, previousLayoutData, nextLayoutData);
    }

    /** Updates content that is already bound. */
    default void reapply(Context context, UpdateContext updateContext, Object content, Object model, Object layoutData, Object bindData) {
    }

    default void onCallback(Context context, RenderScope scope, Object content, Object model, Object layoutData, Object bindData) {
        reapply(context, null, content, model, layoutData, bindData);
    }
}
