package X

import com.facebook.quicklog.QuickPerformanceLogger
import java.util.concurrent.TimeUnit

/**
 * Logs assistant interactions as instances of one performance marker; an interaction key maps to
 * the marker's instance key (0 for the empty key).
 */
class QplInteractionLogger(@JvmField val qpl: QuickPerformanceLogger, @JvmField val markerId: Int) {
    fun instanceKey(key: String?): Int = if (key.isNullOrEmpty()) 0 else key.hashCode()

    /** Starts the marker instance of key and notes what started the interaction. */
    fun startMarker(key: String?, source: String?) {
        val instance = instanceKey(key)
        qpl.markerStartWithCancelPolicy(markerId, false, instance, qpl.currentMonotonicTimestamp(), TimeUnit.MILLISECONDS)
        if (source != null) {
            qpl.markerAnnotate(markerId, instance, "source", source)
        }
    }
}
