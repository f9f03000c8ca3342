package app.assistant;

import android.content.Context;

/** Key and update of the render units that bind touch expansions. */
public final class ExpansionKeys {
    private ExpansionKeys() {
    }

    /** Units of the same class bind the same thing, so they share a key. */
    public static KeyedValue keyOf(RenderUnit unit) {
        return ModifierHelpers.helperOf(unit);
    }

    /** Rebinds content to a new model: the unit's expansions are removed, then applied again. */
    public static Object dispatchCallback(Context context, RenderUnit unit, Object content, Object model, Object layoutData) {
        unit.removeExpansions(content, model, layoutData);
        return unit.applyExpansions(context, null, content, model, layoutData);
    }
}
