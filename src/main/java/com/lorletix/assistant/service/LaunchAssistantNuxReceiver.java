/*
 * Opens the Meta AI first-run activity in response to a broadcast, logging its action and passing
 * its extras through.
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

public final class LaunchAssistantNuxReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Preconditions2.checkReceiverArgs(context, intent);
    LoggerFacade.logVerboseMessage(
        "LaunchAssistantNuxReceiver",
        CommonUtils.appendToString("action=", intent.getAction(), ArrayLists.newStringBuilder()));
    Intent nuxIntent = ObjectFactories.newIntent();
    nuxIntent.setClassName(context, "com.lorletix.assistant.metaai.nux.MetaAINUXActivity");
    nuxIntent.putExtras(intent);
    // setFlags replaces any existing flags on the new intent with this single fixed value.
    nuxIntent.setFlags(268435456);
    HashUtils.getOrCreateRegistry().startActivity(context, nuxIntent);
  }
}
