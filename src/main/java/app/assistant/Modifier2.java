package app.assistant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An ordered, immutable chain of elements that decorate a layout node (Compose's Modifier).
 * {@link #then} appends; {@link #foldIn} visits the elements first to last, {@link #foldOut} last
 * to first. {@link #Companion} is the empty modifier; the other constants name the same object.
 */
public interface Modifier2 {
    ModifierCompanion Companion = new ModifierCompanion();
    ModifierCompanion companion = Companion;
    ModifierCompanion EMPTY = Companion;
    ModifierCompanion INSTANCE = Companion;
    ModifierCompanion NONE = Companion;
    ModifierCompanion instance = Companion;

    /** Applies operation to initial and each element, first to last. */
    Object foldIn(Object initial, Function2 operation);

    /** Applies operation to each element and initial, last to first. */
    Object foldOut(Object initial, Function2 operation);

    /** True when predicate holds for some element. */
    boolean any(Function1 predicate);

    /** True when predicate holds for every element (so for none at all). */
    boolean all(Function1 predicate);

    /** This chain followed by other; appending the empty modifier gives this chain. */
    default Modifier2 then(Modifier2 other) {
        return other == Companion ? this : new Combined(this, other);
    }

    /** This chain followed by an alignment element of the enclosing row, column or box. */
    default Modifier2 align(Modifier2 alignment) {
        return then(alignment);
    }

    /** One link of a chain: folding visits the element itself. */
    interface Element extends Modifier2 {
        @Override
        default Object foldIn(Object initial, Function2 operation) {
            return operation.invoke(initial, this);
        }

        @Override
        default Object foldOut(Object initial, Function2 operation) {
            return operation.invoke(this, initial);
        }

        @Override
        default boolean any(Function1 predicate) {
            return Boolean.TRUE.equals(predicate.invoke(this));
        }

        @Override
        default boolean all(Function1 predicate) {
            return Boolean.TRUE.equals(predicate.invoke(this));
        }
    }

    /** Two chains joined: outer's elements come before inner's. */
    final class Combined implements Modifier2 {
        public final Modifier2 outer;
        public final Modifier2 inner;

        public Combined(Modifier2 outer, Modifier2 inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object foldIn(Object initial, Function2 operation) {
            return inner.foldIn(outer.foldIn(initial, operation), operation);
        }

        @Override
        public Object foldOut(Object initial, Function2 operation) {
            return outer.foldOut(inner.foldOut(initial, operation), operation);
        }

        @Override
        public boolean any(Function1 predicate) {
            return outer.any(predicate) || inner.any(predicate);
        }

        @Override
        public boolean all(Function1 predicate) {
            return outer.all(predicate) && inner.all(predicate);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Combined && outer.equals(((Combined) other).outer)
                    && inner.equals(((Combined) other).inner);
        }

        @Override
        public int hashCode() {
            return outer.hashCode() + 31 * inner.hashCode();
        }

        @Override
        public String toString() {
            Object joined = foldIn("", (acc, element) ->
                    ((String) acc).isEmpty() ? String.valueOf(element) : acc + ", " + element);
            return "[" + joined + "]";
        }
    }
}
