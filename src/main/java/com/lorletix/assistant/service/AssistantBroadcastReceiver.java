/*
 * Routes accepted assistant broadcasts to one of two services. A static trust policy, built once
 * from a default caller list, silently drops broadcasts it does not match, using this receiver's
 * own filter state. Each accepted intent is classified as a UI action, an activation action or a
 * settings launch, using two boolean extras for the last. The result is logged, and the intent is
 * re-sent as a service start with the same action and extras.
 */
package com.lorletix.assistant.service;

import app.assistant.ArrayLists;
import app.assistant.HashUtils;
import common.DefaultFilterState;
import common.FilterState;
import app.assistant.ImmutableSetFactory;
import app.assistant.JoinUtils;
import common.KnownCallers;
import app.assistant.LoggerFacade;
import app.assistant.MiscUtils;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import common.TrustPolicy;
import app.assistant.TrustedCallerBuilder;
import app.assistant.TrustedCallerFactory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorletix.assistant.config.AssistantDeviceSettings;

import java.util.Set;

public final class AssistantBroadcastReceiver extends BroadcastReceiver {

  /**
   * Membership here marks a broadcast as activation, but activation is still false when either
   * settings extra is set. Deactivation is listed too, so it also goes to MetaAIService when the
   * setting is on.
   */
  public static final Set activateActions = ImmutableSetFactory.of(
      new String[] {
          "horizonos.content.action.ACTIVATE_ASSISTANT",
          "com.lorletix.assistant.ACTIVATE_ASSISTANT",
          "com.lorletix.assistant.DEACTIVATE_ASSISTANT",
      });

  public static final Set uiActions = ImmutableSetFactory.of(
      new String[] {
          "com.lorletix.assistant.UI_LIFECYCLE_EVENT",
          "com.lorletix.assistant.ACTION_UI_CONTROL_SERVICE",
      });

  public static final TrustPolicy trustPolicy;

  static {
    // Built in the static initializer so every receiver instance shares one policy, and checked
    // for null before it is stored.
    TrustedCallerBuilder builder = new TrustedCallerBuilder();
    builder.trustedCallers = TrustedCallerFactory.forCallers(KnownCallers.defaultCallers);
    TrustPolicy policy = builder.build();
    Preconditions2.checkNotNull(policy);
    trustPolicy = policy;
  }

  public final FilterState filterState;

  public AssistantBroadcastReceiver() {
    this.filterState = new DefaultFilterState(0);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Preconditions2.checkIntentArgs(context, intent);
    if (! AssistantBroadcastReceiver.trustPolicy.matches(context, intent, this.filterState)) {
      return;
    } else {
      boolean metaAiAssistantEnabled =
          AssistantDeviceSettings.INSTANCE.isMetaAiAssistantEnabled();
      boolean systemAction = JoinUtils.contains(AssistantBroadcastReceiver.uiActions, intent.getAction());
      boolean settingsAction;
      // settingsAction is true when either voice_selection_activity or interactions_log_activity
      // is true; both default to false when absent.
      if (!intent.getBooleanExtra("voice_selection_activity", false)) {
        settingsAction = intent.getBooleanExtra("interactions_log_activity", false) ? true : false;
      } else {
        settingsAction = true;
      }
      boolean activation = JoinUtils.contains(AssistantBroadcastReceiver.activateActions, intent.getAction()) && !settingsAction;
      String interactionId = intent.getStringExtra("interaction_id");
      StringBuilder message = ArrayLists.newStringBuilder();
      message.append("action=");
      message.append(intent.getAction());
      message.append(", enabled=");
      message.append(metaAiAssistantEnabled);
      message.append(", systemAction=");
      message.append(systemAction);
      message.append(", activation=");
      message.append(activation);
      String logMessage = MiscUtils.appendBoolean(", settingsAction=", message, settingsAction);
      LoggerFacade.logVerboseMessage("AssistantBroadcastReceiver", logMessage);
      // MetaAIService is chosen only when the setting is on and the action is a UI or activation
      // action; everything else, including every action while the setting is off, goes to
      // AssistantIntentService. Example: ACTIVATE_ASSISTANT with voice_selection_activity=true
      // gives activation=false, so it goes to AssistantIntentService even when enabled.
      String serviceClass = (!metaAiAssistantEnabled || !(systemAction || activation)) ? "com.lorletix.assistant.service.AssistantIntentService" : "com.lorletix.assistant.metaai.MetaAIService";
      Intent serviceIntent = ObjectFactories.newIntentWithAction(intent.getAction());
      serviceIntent.putExtras(intent);
      serviceIntent.putExtra("interaction_id", interactionId);
      serviceIntent.setClassName(context, serviceClass);
      HashUtils.getOrCreateRegistry().startService(context, serviceIntent);
    }
  }
}
