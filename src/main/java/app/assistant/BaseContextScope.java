/*
 * Base for injector-backed scopes: it stores the delegate here as well as in DelegatingInjector,
 * and answers getProvider with itself.
 */
package app.assistant;

public abstract class BaseContextScope extends DelegatingInjector implements ContextualScope {
  
  public final Injector baseInjector;
  
  @Override
  @Deprecated
  public final ContextualScope getProvider() {
      return this;
  }

  public BaseContextScope(Injector delegate) {
      super(delegate);
      baseInjector = delegate;
  }
}
