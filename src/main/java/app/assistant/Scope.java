/*
 * Core scope contract: unwrap to an underlying scope, plus deprecated access to the stack,
 * provider and container.
 */
package app.assistant;

public interface Scope {
  public Scope unwrap();

  @Deprecated
  public ScopeStack getStack();

  @Deprecated
  public ContextualScope getProvider();

  @Deprecated
  public ScopeContainer getContainer();
}
