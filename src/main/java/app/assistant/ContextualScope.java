/*
 * Scope that can be pushed and popped on a stack and reports the Context it serves.
 */
package app.assistant;

import android.content.Context;

public interface ContextualScope extends ScopeLifecycle, Scope {
  
  public Context getContext();
  
}
