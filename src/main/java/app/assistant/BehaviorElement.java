package app.assistant;

/** The overscroll behaviour of a scrolled node. */
public final class BehaviorElement extends ModifierFactory {
    public final OverscrollBehavior behavior;

    public BehaviorElement(OverscrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BehaviorElement && ((BehaviorElement) other).behavior == behavior;
    }

    @Override
    public int hashCode() {
        return behavior.hashCode();
    }
}
