package app.assistant;

import com.facebook.auth.viewercontext.ViewerContext;

/**
 * Gives the viewer context (the signed-in user's id and token); ViewerContext.EMPTY when nobody is
 * signed in.
 */
public interface ViewerContextProvider {
    ViewerContext getViewerContext();

    /** The same as getViewerContext; some callers use this name. */
    default ViewerContext viewerContext() {
        return getViewerContext();
    }
}
