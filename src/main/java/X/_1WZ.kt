package X

import app.assistant.ViewerContextProvider
import com.facebook.auth.viewercontext.ViewerContext

/** Provider factory. */
object _1WZ {
    /** A ViewerContextProvider that runs load on every call, so it always gives the current context. */
    @JvmStatic
    fun A01(load: () -> ViewerContext): Any = ViewerContextProvider { load() }
}
