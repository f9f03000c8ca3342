package app.assistant;

/** The parent shape a ValueHolderBase hangs from; callers only hold a reference to it. */
public interface ShadowShape {
}
