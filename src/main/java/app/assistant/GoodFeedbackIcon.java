package app.assistant;

/** Lets a container's size follow its content as the content changes (Compose's animateContentSize). */
public final class GoodFeedbackIcon extends ModifierFactory {
    @Override
    public boolean equals(Object other) {
        return other instanceof GoodFeedbackIcon;
    }

    @Override
    public int hashCode() {
        return GoodFeedbackIcon.class.hashCode();
    }

    @Override
    public String toString() {
        return "SizeAnimationModifierElement";
    }
}
