package X

import android.os.SystemClock

/** Times an activation from its start (elapsed realtime, in milliseconds). */
class ActivationTimer {
    /** When start() was last called; 0 before that. */
    @Volatile
    var startedAtMs: Long = 0L
        private set

    fun start() {
        startedAtMs = SystemClock.elapsedRealtime()
    }

    companion object {
        @JvmField
        val instance = ActivationTimer()
    }
}
