package app.assistant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty modifier, {@link Modifier2#Companion}: it has no elements, so folding returns the
 * initial value and appending gives the appended chain. Its one instance is made by Modifier2.
 */
public final class ModifierCompanion implements Modifier2 {
    ModifierCompanion() {
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public Object foldOut(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public boolean any(Function1 predicate) {
        return false;
    }

    @Override
    public boolean all(Function1 predicate) {
        return true;
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
