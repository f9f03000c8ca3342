package X

import app.assistant.Logger2

/** Log settings of the assistant service. */
object LogConfig {
    /** Whether debug messages are logged (the shared logger's level lets them through). */
    @JvmStatic
    fun isDebugLoggingEnabled(): Boolean = Logger2.isDebugEnabled()
}
