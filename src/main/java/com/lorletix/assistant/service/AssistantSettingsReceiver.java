/*
 * Turns settings-screen launch broadcasts into an ACTIVATE_ASSISTANT start of
 * AssistantIntentService that carries all the original extras. The voice-selection and
 * interactions-log launch actions also get a boolean extra naming the requested screen. Any other
 * action is forwarded without such an extra.
 */
package com.lorletix.assistant.service;

import app.assistant.ArrayLists;
import app.assistant.HashUtils;
import app.assistant.CommonUtils;
import app.assistant.LoggerFacade;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AssistantSettingsReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // This returned boolean, not a constant, becomes the value of the screen marker extra.
    boolean argsChecked = Preconditions2.checkIntentBoolean(context, intent);
    LoggerFacade.logVerboseMessage(
        "AssistantSettingsReceiver",
        CommonUtils.appendToString("action=", intent.getAction(), ArrayLists.newStringBuilder()));
    Intent activateIntent = ObjectFactories.newIntentWithAction("com.lorletix.assistant.ACTIVATE_ASSISTANT");
    activateIntent.putExtras(intent);
    String action = intent.getAction();
    if (action != null) {
      int hashCode = action.hashCode();
      // The hash comparison picks the candidate literal and equals confirms it, so another action
      // with a matching hash adds no marker.
      if (hashCode != -349264033) {
        if (hashCode == -294876538) {
          if (action.equals("horizonos.content.action.LAUNCH_ASSISTANT_VOICE_SELECTION")) {
            activateIntent.putExtra("voice_selection_activity", argsChecked);
          }
        }
      }
      else {
        if (action.equals("horizonos.content.action.LAUNCH_ASSISTANT_INTERACTIONS_LOG")) {
          activateIntent.putExtra("interactions_log_activity", argsChecked);
        }
      }
    }
    // The started service always sees ACTIVATE_ASSISTANT, whatever action arrived.
    activateIntent.setClassName(context, "com.lorletix.assistant.service.AssistantIntentService");
    HashUtils.getOrCreateRegistry().startService(context, activateIntent);
  }
}
