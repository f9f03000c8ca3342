package app.assistant;

/** The focus element that clickable nodes start with (Compose's focusable group); the host view needs nothing of it. */
public final class ClickableBase extends ModifierFactory {
    public static final ClickableBase INSTANCE = new ClickableBase();

    private ClickableBase() {
    }

    @Override
    public boolean equals(Object other) {
        return other == this;
    }

    @Override
    public int hashCode() {
        return ClickableBase.class.hashCode();
    }
}
