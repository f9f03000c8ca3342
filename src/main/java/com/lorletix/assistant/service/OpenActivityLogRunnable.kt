/*
 * Opens the activity log screen in a new, cleared task and passes the viewer's session token as
 * the "access_token" extra.
 */
package com.lorletix.assistant.service

import android.content.Intent
import app.assistant.AppContext
import app.assistant.HashUtils
import app.assistant.CommonUtils
import app.assistant.ObjectFactories

internal class OpenActivityLogRunnable(private val service: AssistantService) : Runnable {
  override fun run() {
    if (AssistantService.debugLogging) {}

    // If the provider, its viewer context or the token is null, the token becomes empty and the
    // screen still opens.
    val accessToken = service.viewerContextProvider?.viewerContext()?.sessionToken ?: ""
    HashUtils.getOrCreateRegistry()
        .launch(
            AppContext.application(),
            ObjectFactories.newIntent().apply {
              CommonUtils.setComponentByName(
                  this,
                  "com.lorletix.assistant",
                  "com.lorletix.assistant.metaai.activitylog.ActivityLogActivity")
              setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
              putExtra("access_token", accessToken)
            })
  }
}
