package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument lambda over one captured value, picked by kind. Kind 22 is the saveable check of
 * a registry whose parent is target: a value can be saved when the parent, if there is one, says
 * it can.
 */
public final class KeyedState implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public KeyedState(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static KeyedState create(Object target, int kind) {
        return new KeyedState(target, kind);
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 22) {
            SavedStateRegistryController parent = (SavedStateRegistryController) target;
            return parent == null || parent.isSavableValue(value);
        }
        throw new IllegalStateException("KeyedState kind " + kind + " has no body in this build");
    }
}
