package app.assistant;

/** A piece of element state that can be active or not. */
public interface ActiveState {
    boolean isActive();
}
