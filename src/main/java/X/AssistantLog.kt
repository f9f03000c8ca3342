package X

import app.assistant.LoggerFacade

/** The assistant service's log calls, handed to the shared LoggerFacade. */
object AssistantLog {
    @JvmStatic
    fun info(tag: String, message: String) = LoggerFacade.logInfoMessage(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = LoggerFacade.logWarnMessage(tag, message)

    @JvmStatic
    fun log(tag: String, message: String) = LoggerFacade.log(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String) = LoggerFacade.logDebugMessage(tag, message)

    /** Formats format with arg (one %s/%d...), at debug level. */
    @JvmStatic
    fun debugf(arg: Any?, tag: String, format: String) = LoggerFacade.logDebugFormat1(arg, tag, format)
}
