package app.assistant;

import java.util.Objects;

/** Modifier.indication: the press feedback (of colour indication) that interactionSource drives. */
public final class IndicationModifiers {
    private IndicationModifiers() {
    }

    public static Modifier2 indication(Object indication, InteractionSource interactionSource, Modifier2 modifier) {
        return modifier.then(new IndicationElement(indication, interactionSource));
    }

    public static Modifier2 indicationModifier(Object indication, InteractionSource interactionSource, Modifier2 modifier) {
        return indication(indication, interactionSource, modifier);
    }

    /** The press feedback of a node; the host view draws none. */
    public static final class IndicationElement extends ModifierFactory {
        public final Object indication;
        public final InteractionSource interactionSource;

        public IndicationElement(Object indication, InteractionSource interactionSource) {
            this.indication = indication;
            this.interactionSource = interactionSource;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IndicationElement && Objects.equals(((IndicationElement) other).indication, indication)
                    && ((IndicationElement) other).interactionSource == interactionSource;
        }

        @Override
        public int hashCode() {
            return Objects.hash(indication, System.identityHashCode(interactionSource));
        }
    }
}
