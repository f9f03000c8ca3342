/*
 * Paired push and pop: acquire returns a stack that release later takes back as its token.
 */
package app.assistant;

public interface ScopeLifecycle {
  public ScopeStack acquire();

  public void release(Object state);
}
