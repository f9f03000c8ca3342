package X

import app.assistant.ViewerContextProvider
import com.facebook.auth.viewercontext.ViewerContext

/** Provider factory. */
object ViewerContextProviderFactory {
    /** A ViewerContextProvider that runs load on every call, so it always gives the current context. */
    @JvmStatic
    fun create(load: () -> ViewerContext): Any = ViewerContextProvider { load() }
}
