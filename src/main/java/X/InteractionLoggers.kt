package X

import com.facebook.quicklog.QuickPerformanceLoggerImpl

/** The process's interaction logger (marker 50790401, the assistant interaction). */
object InteractionLoggers {
    @JvmStatic
    val logger: Any by lazy { QplInteractionLogger(QuickPerformanceLoggerImpl(), 50790401) }
}
