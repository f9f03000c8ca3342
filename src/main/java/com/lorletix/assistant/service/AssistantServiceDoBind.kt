/*
 * Runs the bind-time sequence: prepares the service, starts marker 50791429 on QplProvider's
 * logger, records the endpoint under the action or "doBind", syncs and applies pending state, then
 * logs the endpoint when isAppEndpoint is set.
 */
package com.lorletix.assistant.service

import app.assistant.AppLogger
import app.assistant.LoggerFacade
import app.assistant.QplProvider

/** Work done when a client binds to the service. */
@JvmName("doBind")
internal fun AssistantService.doBind(action: String?) {
    prepare()
    QplProvider.logger.markerStart(50791429)
    recordEndpoint(appEndPoint, action ?: "doBind")
    syncState()
    applyPending()
    if (isAppEndpoint) {
        val endPoint = appEndPoint
        LoggerFacade.logDebugMessage("AssistantService", "logAppEndPoint")
        AppLogger.instance.log("app", endPoint)
    }
}
