package X

import app.assistant.LoggerFacade

/** Reports why the assistant was started, once per activation. */
object ActivationReporter {
    /** The reason of the last activation, null before the first. */
    @Volatile
    @JvmStatic
    var lastStartReason: Any? = null
        private set

    @JvmStatic
    fun reportStartReason(reason: Any?) {
        lastStartReason = reason
        LoggerFacade.logInfoFormat1(reason, "ActivationReporter", "Activation start reason: %s")
    }
}
