package X

import app.assistant.ViewerContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the process's viewer context provider once the auth setup has made it. */
class ViewerContextHolder {
    /** Null until set; setting it also publishes it to [providers]. */
    @Volatile
    var provider: ViewerContextProvider? = null
        set(value) {
            field = value
            latest.value = value
        }

    companion object {
        @Volatile
        @JvmStatic
        var instance: ViewerContextHolder? = null

        private val latest = MutableStateFlow<ViewerContextProvider?>(null)

        /** The provider last set on a holder; null before any. */
        @JvmStatic
        val providers: StateFlow<ViewerContextProvider?> = latest
    }
}
