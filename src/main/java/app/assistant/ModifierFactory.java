package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * Base of the modifier elements that stand for a modifier node (Compose's ModifierNodeElement).
 * Elements are compared with equals/hashCode to tell whether a node needs an update, so each
 * subclass defines both. The static helpers add a semantics element (Modifier.semantics): the
 * properties block runs on the node's semantics configuration; mergeDescendants merges the
 * semantics of the children into this node.
 */
public abstract class ModifierFactory implements Modifier2.Element {

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();

    /** modifier followed by a semantics element with properties. */
    public static Modifier2 semantics(Modifier2 modifier, Function1 properties, boolean mergeDescendants) {
        return modifier.then(new SemanticsElement(properties, mergeDescendants));
    }

    /** Same as {@link #semantics}: the clickable semantics of a surface. */
    public static Modifier2 clickable(Modifier2 modifier, Function1 properties, boolean mergeDescendants) {
        return semantics(modifier, properties, mergeDescendants);
    }

    /** Same as {@link #semantics}. */
    public static Modifier2 modifierFor(Modifier2 modifier, Function1 properties, boolean mergeDescendants) {
        return semantics(modifier, properties, mergeDescendants);
    }

    /** Same as {@link #semantics}. */
    public static Modifier2 composeWith(Modifier2 modifier, Function1 properties, boolean mergeDescendants) {
        return semantics(modifier, properties, mergeDescendants);
    }

    /** Same as {@link #semantics}. */
    public static Modifier2 withPointerHandler(Modifier2 modifier, Function1 properties, boolean mergeDescendants) {
        return semantics(modifier, properties, mergeDescendants);
    }

    /** A semantics block appended to a node (AppendedSemanticsElement). */
    public static final class SemanticsElement extends ModifierFactory {
        public final Function1 properties;
        public final boolean mergeDescendants;

        public SemanticsElement(Function1 properties, boolean mergeDescendants) {
            this.properties = properties;
            this.mergeDescendants = mergeDescendants;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SemanticsElement)) {
                return false;
            }
            SemanticsElement that = (SemanticsElement) other;
            return mergeDescendants == that.mergeDescendants && properties.equals(that.properties);
        }

        @Override
        public int hashCode() {
            return 31 * Boolean.hashCode(mergeDescendants) + properties.hashCode();
        }

        @Override
        public String toString() {
            return "AppendedSemanticsElement(mergeDescendants=" + mergeDescendants + ", properties=" + properties + ")";
        }
    }
}
