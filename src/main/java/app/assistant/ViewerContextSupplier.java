/*
 * Keeps one ViewerContext, and each get returns a new ContextUserIdProvider that reads the user ID
 * from it.
 */
package app.assistant;

import com.facebook.auth.viewercontext.ViewerContext;

public final class ViewerContextSupplier implements LoggerHolder {
  public final ViewerContext viewerContext;

  public ViewerContextSupplier(ViewerContext viewerContext) {
    this.viewerContext = viewerContext;
  }

  @Override
  public final Object get() {
    return new ContextUserIdProvider(this);
  }
}
