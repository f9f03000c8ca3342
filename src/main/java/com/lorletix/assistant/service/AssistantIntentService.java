/*
 * Works as a foreground worker that validates assistant intents and dispatches them one at a time.
 * It maps the action to one of six known kinds, and logs and drops any other or missing action.
 * Activations can be suppressed based on the first event type in a JSON extra. ROUTE intents are
 * turned from a client URI into an activation intent. Every other accepted action is forwarded,
 * with its extras, to AssistantService.
 */
package com.lorletix.assistant.service;

import app.assistant.AppContext;
import app.assistant.AppPreferencesHolder;
import app.assistant.CommonHelpers;
import app.assistant.HashUtils;
import app.assistant.CommonUtils;
import app.assistant.ArrayLists;
import app.assistant.LoggerFacade;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.StringUtil;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.lorletix.assistant.config.AssistantDeviceSettings;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AssistantIntentService extends IntentService {

  public AssistantIntentService() {
    super("AssistantIntentService");
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    // Promotes the service to the foreground before any checks, so this also happens for intents
    // that are then rejected.
    startForeground(
        70000,
        AssistantService.Companion.createForegroundNotification(),
        130);
    String activationType = null;
    String action = intent != null ? intent.getAction() : null;
    if (action != null) {
      int actionType = -1;
      // Each case constant is the String hashCode of the literal it then compares; equals rejects
      // other strings with the same hash, leaving actionType at -1.
      switch (action.hashCode()) {
        case -413409794:
          if (action.equals("com.lorletix.assistant.WARM_UP_ASSISTANT")) {
            actionType = 5;
            break;
          } else {
            break;
          }
        case 1154827667:
          if (action.equals("com.lorletix.assistant.ROUTE")) {
            actionType = 4;
            break;
          } else {
            break;
          }
        case -716166135:
          if (action.equals("com.lorletix.assistant.DEACTIVATE_ASSISTANT")) {
            actionType = 3;
            break;
          } else {
            break;
          }
        case -1126711480:
          if (action.equals("com.lorletix.assistant.ACTIVATE_ASSISTANT")) {
            actionType = 0;
            break;
          } else {
            break;
          }
        case 2040066694:
          if (action.equals("horizonos.content.action.ACTIVATE_ASSISTANT")) {
            actionType = 1;
            break;
          } else {
            break;
          }
        case -914396510:
          if (action.equals("com.lorletix.assistant.WARM_UP_ASSISTANT_AND_TOGGLE_WW")) {
            actionType = 2;
            break;
          } else {
            break;
          }
        default:
      }
      switch (actionType) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          break;
        default:
          StringBuilder unsupportedMessage = ArrayLists.newStringBuilder();
          unsupportedMessage.append("Unsupported action: ");
          unsupportedMessage.append(action);
          Log.e("Assistant:AIS", unsupportedMessage.toString());
          return;
      }
      // Only the two ACTIVATE_ASSISTANT actions are checked for suppression, and only when the
      // feature flag is on and the Meta AI setting is off.
      if (actionType == 0 || actionType == 1) {
        AppPreferencesHolder configUpdater = AppPreferencesHolder.instance;
        // While Meta AI is disabled, activations of type "3" are suppressed.
        if (AppPreferencesHolder.isFeatureOn()
            && !AssistantDeviceSettings.INSTANCE.isMetaAiAssistantEnabled()
            && (intent != null)) {
          Bundle bundleExtras = intent.getExtras();
          if (bundleExtras != null) {
            // The decision uses the type of the first event_timestamps element. A missing key or
            // an empty array throws JSONException, which is logged, and the activation then
            // continues to forwarding.
            try {
              Object intentData = bundleExtras.get("intent_data");
              if (intentData != null) {
                JSONArray eventTimestamps = new JSONObject((String) intentData)
                    .getJSONArray("event_timestamps");
                if (eventTimestamps != null) {
                  JSONObject firstEvent = eventTimestamps.getJSONObject(0);
                  if (firstEvent != null) {
                    activationType = firstEvent.getString("type");
                  }
                }
                LoggerFacade.logDebugFormat(activationType, "Assistant:AIS", "Type of activation is %s");
                // Example: intent_data {"event_timestamps":[{"type":"3"}]} returns here without
                // starting AssistantService, while type "1" continues.
                if (Preconditions2.areEqual(activationType, "3")) {
                  LoggerFacade.logDebugMessage(
                      "Assistant:AIS",
                      "suppresse double click home assistant activation");
                  return;
                }
              }
            } catch (JSONException e) {
              LoggerFacade.logErrorFormat(
                  "Assistant:AIS",
                  "Json parsing error during assistant activation check: %s",
                  e.getMessage());
            }
          }
        }
      }
      // Every ROUTE branch returns, so ROUTE never reaches the generic forward below. A missing
      // intent, missing extras or empty uri returns without logging.
      if (actionType == 4) {
        if (intent != null) {
          Bundle bundle = intent.getExtras();
          if (bundle != null) {
            String uriString = bundle.getString("uri");
            if (uriString != null && uriString.length() != 0) {
              Uri uri = Uri.parse(uriString);
              Preconditions2.checkNotNull(uri);
              List<String> pathSegments = uri.getPathSegments();
              String source = uri.getQueryParameter("source");
              if (source == null) {
                source = "AssistantSystemUXRoute";
              }
              // The URI path needs at least two segments with client first. For example,
              // /client/nux uses nux as the target, while /client alone is rejected.
              if (pathSegments.size() < 2 || !"client".equals(CommonHelpers.first(pathSegments))) {
                StringBuilder errMsg = StringUtil.buildMessage(uri, "Unsupported route uri: ");
                Log.e("Assistant:AIS", errMsg.toString());
                return;
              } else {
                String target = (String) CommonHelpers.second(pathSegments);
                if (target != null) {
                  int routeType = -1;
                  // A case whose equals fails continues into the next case. routeType still stays
                  // -1 unless one of the literals matches.
                  switch (target.hashCode()) {
                    case -1655974669 :
                      if (target.equals("activate")) {
                        routeType = 0;
                        break;
                      }
                    case 109457 :
                      if (target.equals("nux")) {
                        routeType = 1;
                        break;
                      }
                    case 1628740802 :
                      if (target.equals("activate_wcis")) {
                        routeType = 2;
                        break;
                      }
                    default:
                  }
                  if (routeType != 0 && routeType != 1 && routeType != 2) {
                    StringBuilder errMsg = StringUtil.buildMessage(uri, "Unsupported route uri: ");
                    Log.e("Assistant:AIS", errMsg.toString());
                    return;
                  } else {
                    Intent routeIntent;
                    // activate_wcis builds a bare ACTIVATE_ASSISTANT intent with no package,
                    // source or start_time. activate and nux build identical intents carrying
                    // source and the elapsed-realtime start time.
                    if (routeType == 2) {
                      routeIntent = ObjectFactories.newIntentWithAction("horizonos.content.action.ACTIVATE_ASSISTANT");
                    } else {
                      routeIntent = ObjectFactories.newIntent();
                      routeIntent.setAction("horizonos.content.action.ACTIVATE_ASSISTANT");
                      routeIntent.setPackage("com.lorletix.assistant");
                      routeIntent.putExtra("source", source);
                      routeIntent.putExtra("start_time", SystemClock.elapsedRealtime());
                    }
                    // Only the built intent's action and extras reach the explicit
                    // AssistantService intent, so the ROUTE action itself is never forwarded.
                    Intent routeServiceIntent = ObjectFactories.newIntent();
                    CommonUtils.setComponentByName(routeServiceIntent, "com.lorletix.assistant", "com.lorletix.assistant.service.AssistantService");
                    routeServiceIntent.setAction(routeIntent.getAction());
                    routeServiceIntent.putExtras(routeIntent);
                    HashUtils.getOrCreateRegistry().startService(this, routeServiceIntent);
                    return;
                  }
                } else {
                  StringBuilder errMsg = StringUtil.buildMessage(uri, "Unsupported route uri: ");
                  Log.e("Assistant:AIS", errMsg.toString());
                  return;
                }
              }
            } else {
              return;
            }
          } else {
            return;
          }
        } else {
          return;
        }
      }
      // The two ACTIVATE actions, DEACTIVATE and the two WARM_UP actions are forwarded here with
      // their original action and all extras.
      String forwardedAction = intent.getAction();
      Intent assistantIntent = ObjectFactories.newIntent();
      CommonUtils.setComponentByName(assistantIntent, "com.lorletix.assistant", "com.lorletix.assistant.service.AssistantService");
      assistantIntent.setAction(forwardedAction);
      assistantIntent.putExtras(intent);
      HashUtils.getOrCreateRegistry().startService(this, assistantIntent);
    } else {
      // Reached when the intent or its action is null, so the logged message ends in null.
      StringBuilder unsupportedMessage = ArrayLists.newStringBuilder();
      unsupportedMessage.append("Unsupported action: ");
      unsupportedMessage.append(action);
      Log.e("Assistant:AIS", unsupportedMessage.toString());
    }
  }
}
