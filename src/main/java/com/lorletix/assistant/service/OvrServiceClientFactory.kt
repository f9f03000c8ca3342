/*
 * Creates a new OVRServiceClient on each invoke and asks to bind it to the horizon package's OVR
 * service before returning it. The bind is requested under the client's lock, at most once per
 * client instance. If binding throws a SecurityException, the error is logged and the unbound
 * client is still returned.
 */
package com.lorletix.assistant.service

import app.assistant.AppContext
import app.assistant.CommonUtils
import app.assistant.FloatSupplier
import app.assistant.LoggerFacade
import app.assistant.ObjectFactories
import app.assistant.OVRServiceClient
import com.lorletix.assistant.R

internal class OvrServiceClientFactory(private val service: AssistantService) :
    FloatSupplier {
  override fun invoke(): OVRServiceClient {
    val context = AppContext.application()
    service.getString(R.string.ovr_service_client_tag)
    val client = OVRServiceClient(context)
    synchronized(client) {
      // getAndSet(true) tests the flag and marks the request in one step, so a client that already
      // has a service, or has already asked to bind, skips binding.
      if (client.service == null && !client.bindRequested.getAndSet(true)) {
        // connected is reset to false before the bind is requested.
        client.connected.set(false)
        try {
          val intent =
              ObjectFactories.newIntent().apply {
                CommonUtils.setComponentByName(
                    this,
                    "com.lorletix.horizon",
                    "com.lorletix.horizon.service.OVRService")
              }
          // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not already
          // running.
          client.context.bindService(intent, client.connection, 1)
        } catch (e: SecurityException) {
          LoggerFacade.logErrorThrowable("OVRServiceClient", "Failed to bind to OVRService", e)
        }
      }
      return client
    }
  }
}
