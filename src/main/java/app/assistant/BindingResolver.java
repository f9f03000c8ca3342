package app.assistant;

/**
 * Looks up the binding registered for a class; null when there is none.
 */
public interface BindingResolver {
    Binding resolve(ClassKey key);
}
