package app.assistant;

/**
 * What a BindingResolver holds for a class key: the way to obtain that class's instance.
 */
public interface Binding {
}
