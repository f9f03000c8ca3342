/*
 * Turns the stored ViewerIdentity into a ViewerContext for callers of ViewerContextProvider.
 */
package app.assistant;

import com.facebook.auth.viewercontext.ViewerContext;

public final class ViewerContextProvider2 implements ViewerContextProvider {
  public final ViewerIdentity identity;

  public ViewerContextProvider2(ViewerIdentity viewerIdentity) {
    this.identity = viewerIdentity;
  }

  @Override
  public final ViewerContext getViewerContext() {
    ViewerIdentity viewerIdentity = this.identity;
    // A null identity, an empty userId or "0" all yield ViewerContext.EMPTY.
    if (viewerIdentity != null) {
      String str = viewerIdentity.userId;
      if (str.length() != 0 && !str.equals("0")) {
        String token = viewerIdentity.sessionToken;
        ViewerContext context;
        if (str.length() == 0) {
          context = ViewerContext.EMPTY;
        } else {
          // A usable id is paired with the session token exactly as stored.
          context = new ViewerContext(token, str);
        }
        return context;
      }
    }
    return ViewerContext.EMPTY;
  }
}
