/*
 * Receives an activation broadcast and forwards it only when the Meta AI assistant setting is on.
 * The forwarded message is a service start to MetaAIService with the same action and extras. When
 * the setting is off, it logs a warning and drops the broadcast. The setting is read once per
 * broadcast, before anything is logged or sent.
 */
package com.lorletix.assistant.service;

import app.assistant.ArrayLists;
import app.assistant.HashUtils;
import app.assistant.LoggerFacade;
import app.assistant.MiscUtils;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorletix.assistant.config.AssistantDeviceSettings;

public final class ActivateAssistantReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Preconditions2.checkReceiverArgs(context, intent);
    boolean metaAiAssistantEnabled =
        AssistantDeviceSettings.INSTANCE.isMetaAiAssistantEnabled();
    String interactionId = intent.getStringExtra("interaction_id");
    StringBuilder message = ArrayLists.newStringBuilder();
    message.append("action=");
    message.append(intent.getAction());
    LoggerFacade.logVerboseMessage(
        "ActivateAssistantReceiver",
        MiscUtils.appendBoolean(", enabled=", message, metaAiAssistantEnabled));
    if (!metaAiAssistantEnabled) {
      LoggerFacade.logWarnMessage(
          "ActivateAssistantReceiver", "Meta AI is not enabled, we should not activate it.");
      return;
    } else {
      Intent serviceIntent = ObjectFactories.newIntentWithAction(intent.getAction());
      // Extras are copied first and interaction_id is put again afterwards, so the id read earlier
      // is on the service intent. If the broadcast had no id, a null string extra is written under
      // that key.
      serviceIntent.putExtras(intent);
      serviceIntent.putExtra("interaction_id", interactionId);
      serviceIntent.setClassName(context, "com.lorletix.assistant.metaai.MetaAIService");
      HashUtils.getOrCreateRegistry().startService(context, serviceIntent);
      return;
    }
  }
}
