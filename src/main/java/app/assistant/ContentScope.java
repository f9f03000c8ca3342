package app.assistant;

/** A scope that {@link ScopedContent#render} makes current for its content. */
public interface ContentScope {
    /** The scope in force at a composer's position; null outside any ScopedContent. */
    CompositionLocal LOCAL = new CompositionLocal(null);
}
