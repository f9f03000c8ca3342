package app.assistant;

/**
 * Supplies a Callback through createFactory; implementations decide what it builds.
 */
public interface FactoryProvider {
   Callback createFactory();
}
