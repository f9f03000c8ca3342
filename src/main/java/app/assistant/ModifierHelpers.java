package app.assistant;

import android.content.Context;

/** Shared behaviour of the view-binding render units (the RecyclerView prop binders). */
public final class ModifierHelpers {
    private ModifierHelpers() {
    }

    /** The key of a unit: units of the same class bind the same property, so they share it. */
    public static KeyedValue helperOf(RenderUnit unit) {
        return new UnitKey(unit.getClass());
    }

    /** Rebinds bound content to a new model: the old binding is reset, then the unit applies. */
    public static Object reapplyModifier(Context context, RenderUnit unit, Object content, Object model, Object layoutData) {
        unit.reset(content, model, layoutData);
        return unit.apply(context, null, content, model, layoutData);
    }

    /** A key that is equal for units of the same class. */
    public static final class UnitKey implements KeyedValue {
        public final Class<?> unitClass;

        public UnitKey(Class<?> unitClass) {
            this.unitClass = unitClass;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof UnitKey && ((UnitKey) other).unitClass == unitClass;
        }

        @Override
        public int hashCode() {
            return unitClass.hashCode();
        }

        @Override
        public String toString() {
            return unitClass.getSimpleName();
        }
    }
}
