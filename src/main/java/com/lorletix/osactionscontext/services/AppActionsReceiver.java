/*
 * Receives app-action broadcasts, picks a handler by comparing the intent's action string against
 * a fixed chain of action names, and sends the outcome back as the broadcast result. Most branches
 * copy a caller-named extra into the "param1" extra, build an executor, run it on that same
 * intent, and fall through to reportOutcome at the end. The store, media TV and library-panel
 * branches and the unknown-action branch set the result themselves and return early. Result code
 * -1 means success, and 0 with an "__error_message" extra means failure.
 */
package com.lorletix.osactionscontext.services;

import app.assistant.ActionResult;
import app.assistant.ActionResults;
import app.assistant.CapturePhotoExecutor;
import app.assistant.CloseAllAppsActionExecutor;
import app.assistant.CloseAppActionExecutor;
import app.assistant.CloseNavigatorExecutor;
import app.assistant.CommonUtils;
import app.assistant.ContextKeys;
import app.assistant.MetaCamCallbackExecutor;
import app.assistant.MetaCamFlagExecutor;
import app.assistant.NavigatorState;
import app.assistant.ObjectFactories;
import app.assistant.OpenAppActionExecutor;
import app.assistant.OpenAppInStoreActionExecutor;
import app.assistant.OpenBluetoothSettingsAction;
import app.assistant.OpenBrowserLinkActionExecutor;
import app.assistant.OpenInstalledAppDeeplinkActionExecutor;
import app.assistant.OpenMediaInHorizonTVActionExecutor;
import app.assistant.OpenNavigatorExecutor;
import app.assistant.OpenQuestLinkSettingsAction;
import app.assistant.OpenWifiSettingsAction;
import app.assistant.Preconditions2;
import app.assistant.RecenterViewExecutor;
import app.assistant.ScopeRegistry;
import app.assistant.ShutdownExecutor;
import app.assistant.StartCastingExecutor;
import app.assistant.StringUtils;
import app.assistant.ToggleDesktopVisibilityExecutor;
import app.assistant.ToggleTetheringActionExecutor;
import app.assistant.ToggleTheaterModeActionExecutor;
import app.assistant.UpdateBatterySaverModeExecutor;
import app.assistant.UpdateBrightnessExecutor;
import app.assistant.UpdateCallVolumeExecutor;
import app.assistant.UpdateContrastExecutor;
import app.assistant.UpdateHandAndBodyTrackingExecutor;
import app.assistant.UpdateHandTrackingAutoTransitionExecutor;
import app.assistant.UpdateIncludeAudioInRecordingsExecutor;
import app.assistant.UpdateMicrophoneExecutor;
import app.assistant.UpdateNightDisplayExecutor;
import app.assistant.UpdatePassthroughExecutor;
import app.assistant.UpdateSystemVolumeExecutor;
import app.assistant.UpdateTravelModeExecutor;
import app.assistant.ValueHelpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps no fields, so each broadcast is handled on its own and executors are built fresh per call
 * with the receiving Context.
 */
public final class AppActionsReceiver extends BroadcastReceiver {
    // Failures are reported back with their error message; anything else counts as success.
    private final void reportOutcome(Object outcome) {
        // Any outcome that is not an ActionResult, including null, is treated as success. -1 is
        // the value of Activity.RESULT_OK, and no data or extras are attached.
        if (!(outcome instanceof ActionResult)) {
            setResult(-1, null, null);
            return;
        }

        // For an ActionResult, the error is pulled out with ActionResults.errorOf and its message
        // is sent back under "__error_message".
        Bundle extras = ObjectFactories.newBundle();
        Throwable error = ActionResults.errorOf(outcome);
        // Falls back to "Unknown error" when either the error or its message is null, so the
        // caller always gets a non-null string.
        extras.putString("__error_message", (error != null && error.getMessage() != null) ? error.getMessage() : "Unknown error");
        // Result code 0 (the value of Activity.RESULT_CANCELED) marks failure. The caller only
        // sees these values when the broadcast was sent as an ordered broadcast.
        setResult(0, null, extras);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both arguments are checked before the intent is read.
        Preconditions2.requireNonNullArgs(context, intent);

        StringUtils.concatAndLog("onReceive: ", intent.getAction(), "AppActionsReceiver");

        Object result;
        // A null action fails every equals test below and ends in the final else branch, which
        // reports it as unrecognized.
        String action = intent.getAction();
        if (action != null && action.equals("horizonos.appactions.CAPTURE_PHOTO")) {
            Log.d("AppActionsReceiver", "executeCapturePhoto");
            result = new CapturePhotoExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.CLOSE_ALL_APPS")) {
            Log.d("AppActionsReceiver", "closeAllApps");
            result = new CloseAllAppsActionExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.OPEN_INSTALLED_APP")) {
            Log.d("AppActionsReceiver", "openInstalledApp");
            // Intent.putExtra returns the same intent, so this changes the received intent in
            // place before the executor reads it. If "package_name" is absent, getStringExtra
            // yields null, and that null is what lands in "param1".
            result = new OpenAppActionExecutor(context).execute(intent.putExtra("param1", intent.getStringExtra("package_name")));
        } else if (action != null && action.equals("horizonos.appactions.OPEN_INSTALLED_APP_DEEPLINK")) {
            Log.d("AppActionsReceiver", "openInstalledAppDeeplink");
            OpenInstalledAppDeeplinkActionExecutor executor = new OpenInstalledAppDeeplinkActionExecutor(context);
            // When the caller already supplies "packageName", the intent goes to the executor
            // unchanged. Otherwise the deeplink string is moved into "param1" first and the intent
            // is passed through Preconditions2.requireIntent.
            if (!intent.hasExtra("packageName")) {
                intent = intent.putExtra("param1", intent.getStringExtra("installed_app_deeplink"));
                Preconditions2.requireIntent(intent);
            }

            result = executor.execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.CLOSE_RUNNING_APP")) {
            Log.d("AppActionsReceiver", "closeApp");
            result = new CloseAppActionExecutor(context).execute(intent.putExtra("param1", intent.getStringExtra("package_name")));
        } else if (action != null && action.equals("horizonos.appactions.OPEN_BROWSER_LINK")) {
            Log.d("AppActionsReceiver", "openBrowserLink");
            result = new OpenBrowserLinkActionExecutor(context).execute(intent.putExtra("param1", intent.getStringExtra("browser_link")));
        } else if (action != null && action.equals("horizonos.appactions.OPEN_APP_IN_STORE")) {
            Log.d("AppActionsReceiver", "openAppInStore");
            OpenAppInStoreActionExecutor executor = new OpenAppInStoreActionExecutor(context);
            // -1 is the sentinel for a missing "app_id_key" extra. A caller that really sends -1
            // is therefore treated the same as one that sends nothing.
            long appId = intent.getLongExtra("app_id_key", -1L);
            if (appId != -1L) {
                // Here "param1" holds a long, not a string as in the package-name branches, so the
                // executor must read it with the matching type.
                intent.putExtra("param1", appId);
                String actionId = intent.getStringExtra("action_id");
                String interactionId = intent.getStringExtra("interaction_id");

                if (actionId != null) {
                    intent.putExtra("action_id", actionId);
                    // Only ids that are present are logged. Absent ids are left off the intent and
                    // not logged.
                    StringUtils.concatAndLog("Extracted action_id: ", actionId, "AppActionsReceiver");
                }

                if (interactionId != null) {
                    intent.putExtra("interaction_id", interactionId);
                    StringUtils.concatAndLog("Extracted interaction_id: ", interactionId, "AppActionsReceiver");
                }

                result = executor.execute(intent);
                // The outcome is reported here because this branch returns before the shared
                // reportOutcome call at the end of onReceive.
                reportOutcome(result);
            } else {
                // A missing app id never reaches the executor. The failure is returned directly
                // with code 0 and this message.
                String msg = "appId is not set";
                Log.e("AppActionsReceiver", msg);
                Bundle extras = ObjectFactories.newBundle();
                extras.putString("__error_message", msg);
                setResult(0, null, extras);
            }
            // This return is needed because the else path leaves result unassigned, and the shared
            // reportOutcome at the end would otherwise run a second time after a successful
            // execute.
            return;
        } else if (action != null && action.equals("horizonos.appactions.OPEN_MEDIA_IN_HORIZON_TV")) {
            Log.d("AppActionsReceiver", "openMediaInHorizonTV");
            OpenMediaInHorizonTVActionExecutor executor = new OpenMediaInHorizonTVActionExecutor(context);
            // This branch mirrors the store branch but uses "media_id_key", with the same -1
            // sentinel and the same early return.
            long mediaId = intent.getLongExtra("media_id_key", -1L);
            if (mediaId != -1L) {
                intent.putExtra("param1", mediaId);
                String actionId = intent.getStringExtra("action_id");
                String interactionId = intent.getStringExtra("interaction_id");

                if (actionId != null) {
                    intent.putExtra("action_id", actionId);
                    StringUtils.concatAndLog("Extracted action_id: ", actionId, "AppActionsReceiver");
                }

                if (interactionId != null) {
                    intent.putExtra("interaction_id", interactionId);
                    StringUtils.concatAndLog("Extracted interaction_id: ", interactionId, "AppActionsReceiver");
                }

                result = executor.execute(intent);
                reportOutcome(result);
            } else {
                String msg = "mediaId is not set";
                Log.e("AppActionsReceiver", msg);
                Bundle extras = ObjectFactories.newBundle();
                extras.putString("__error_message", msg);
                setResult(0, null, extras);
            }
            return;
        } else if (action != null && action.equals("horizonos.appactions.START_RECORDING")) {
            Log.d("AppActionsReceiver", "startRecording");
            result = new MetaCamFlagExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.STOP_RECORDING")) {
            Log.d("AppActionsReceiver", "stopRecording");
            result = new MetaCamCallbackExecutor(context).execute(intent);
        } else if ((action != null && action.equals("horizonos.appactions.POWER_OFF")) ||
                   (action != null && action.equals("horizonos.appactions.RESTART"))) {
            Log.d("AppActionsReceiver", "powerOff");
            result = new ShutdownExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.settings.UPDATE_BRIGHTNESS")) {
            Log.d("AppActionsReceiver", "updateBrightness");
            // getIntExtra defaults to 0, so a broadcast without "brightness" passes 0 as the level
            // rather than failing. The same applies to contrast, system volume and call volume
            // below.
            result = new UpdateBrightnessExecutor().execute(intent.putExtra("param1", intent.getIntExtra("brightness", 0)));
        } else if (action != null && action.equals("horizonos.appactions.settings.UPDATE_CONTRAST")) {
            Log.d("AppActionsReceiver", "updateContrast");
            result = new UpdateContrastExecutor().execute(intent.putExtra("param1", intent.getIntExtra("contrast", 0)));
        } else if (action != null && action.equals("horizonos.appactions.settings.UPDATE_SYSTEM_VOLUME")) {
            Log.d("AppActionsReceiver", "updateSystemVolume");
            result = new UpdateSystemVolumeExecutor().execute(intent.putExtra("param1", intent.getIntExtra("system_volume", 0)));
        } else if (action != null && action.equals("horizonos.appactions.OPEN_CASTING_PANEL")) {
            Log.d("AppActionsReceiver", "openCastingPanel");
            result = new StartCastingExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.settings.UPDATE_CALL_VOLUME")) {
            Log.d("AppActionsReceiver", "updateCallVolume");
            result = new UpdateCallVolumeExecutor(context).execute(intent.putExtra("param1", intent.getIntExtra("call_volume", 0)));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_MICROPHONE_MUTE")) {
            Log.d("AppActionsReceiver", "toggleMicrophoneMute");
            // Boolean toggles are turned into the strings "on" or "off" in "param1". A missing
            // "micrphone" extra reads as false and therefore sends "off"; every toggle branch
            // below follows the same rule with its own key.
            result = new UpdateMicrophoneExecutor().execute(intent.putExtra("param1", intent.getBooleanExtra("micrphone", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_PASSTHROUGH")) {
            Log.d("AppActionsReceiver", "togglePassthrough");
            result = new UpdatePassthroughExecutor(context).execute(intent.putExtra("param1", intent.getBooleanExtra("passthrough", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_HAND_TRACKING")) {
            Log.d("AppActionsReceiver", "toggleHandTracking");
            result = new UpdateHandAndBodyTrackingExecutor().execute(intent.putExtra("param1", intent.getBooleanExtra("hand_and_body_tracking", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_NIGHT_DISPLAY")) {
            Log.d("AppActionsReceiver", "toggleNightDisplay");
            result = new UpdateNightDisplayExecutor().execute(intent.putExtra("param1", intent.getBooleanExtra("night_display", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_TRAVEL_MODE")) {
            Log.d("AppActionsReceiver", "toggleTravelMode");
            result = new UpdateTravelModeExecutor().execute(intent.putExtra("param1", intent.getBooleanExtra("travel_mode", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_INCLUDE_AUDIO_IN_RECORDINGS")) {
            Log.d("AppActionsReceiver", "toggleIncludeAudioInRecordings");
            result = new UpdateIncludeAudioInRecordingsExecutor().execute(intent.putExtra("param1", intent.getBooleanExtra("include_audio_in_recordings", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_BATTERY_SAVER_MODE")) {
            Log.d("AppActionsReceiver", "toggleBatterySaverMode");
            result = new UpdateBatterySaverModeExecutor().execute(intent.putExtra("param1", intent.getBooleanExtra("battery_saver_mode", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.settings.TOGGLE_HAND_TRACKING_AUTO_TRANSITION")) {
            Log.d("AppActionsReceiver", "toggleHandTrackingAutoTransition");
            result = new UpdateHandTrackingAutoTransitionExecutor().execute(intent.putExtra("param1", intent.getBooleanExtra("hand_tracking_auto_transition", false) ? "on" : "off"));
        } else if (action != null && action.equals("horizonos.appactions.TOGGLE_APP_THEATER_MODE")) {
            Log.d("AppActionsReceiver", "toggleAppTheaterMode");
            // Both per-app toggles identify the target app by "package_name", copied into "param1"
            // exactly as in the open and close app branches.
            result = new ToggleTheaterModeActionExecutor(context).execute(intent.putExtra("param1", intent.getStringExtra("package_name")));
        } else if (action != null && action.equals("horizonos.appactions.TOGGLE_APP_FOLLOW_HEAD")) {
            Log.d("AppActionsReceiver", "toggleAppFollowHead");
            result = new ToggleTetheringActionExecutor(context).execute(intent.putExtra("param1", intent.getStringExtra("package_name")));
        } else if (action != null && action.equals("horizonos.appactions.RECENTER_VIEW")) {
            Log.d("AppActionsReceiver", "recenterView");
            result = new RecenterViewExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.OPEN_WIFI_SETTINGS")) {
            Log.d("AppActionsReceiver", "openWifiSettings");
            result = new OpenWifiSettingsAction(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.OPEN_BLUETOOTH_SETTINGS")) {
            Log.d("AppActionsReceiver", "openBluetoothSettings");
            result = new OpenBluetoothSettingsAction(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.OPEN_QUEST_LINK_MENU")) {
            Log.d("AppActionsReceiver", "openQuestLinkMenu");
            result = new OpenQuestLinkSettingsAction(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.SHOW_ALL_APPS")) {
            Log.d("AppActionsReceiver", "showAllApps");
            // The navigator config comes from ScopeRegistry under ContextKeys.NAVIGATOR_CONFIG.
            // Its libraryEnabled flag decides whether "show all apps" opens the library activity
            // or falls back to the desktop-visibility executor.
            NavigatorState config = (NavigatorState) ScopeRegistry.getOrCreate(context, ContextKeys.NAVIGATOR_CONFIG);
            if (config.libraryEnabled) {
                Intent libraryIntent = ObjectFactories.newIntent();
                libraryIntent.setPackage("com.lorletix.panelapp.library");
                libraryIntent.setClassName("com.lorletix.panelapp.library", "com.lorletix.navigator.library.app.NavigatorLibraryActivity");
                // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK. It is added
                // to any existing flags and is required when starting an activity from a
                // receiver's non-activity Context.
                libraryIntent.setFlags(libraryIntent.getFlags() | 268435456);
                try {
                    // A launch failure, such as the library activity being absent, is caught and
                    // reported with code 0. It does not propagate out of onReceive.
                    context.startActivity(libraryIntent);
                    setResult(-1, null, null);
                } catch (Exception e) {
                    Log.e("AppActionsReceiver", "Failed to open Navigator Library", e);
                    Bundle errorExtras = ObjectFactories.newBundle();
                    // Uses the exception message when there is one, and otherwise a fixed
                    // description of the failed launch.
                    errorExtras.putString("__error_message", e.getMessage() != null ? e.getMessage() : "Failed to open Navigator Library");
                    setResult(0, null, errorExtras);
                }
                // Returns so that reportOutcome does not run with an unassigned result after the
                // library path has already set the result.
                return;
            }

            // With the library disabled, "show all apps" uses ToggleDesktopVisibilityExecutor.
            // This is the same executor that HIDE_ALL_APPS uses in that mode, so the two actions
            // share one toggle.
            result = new ToggleDesktopVisibilityExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.HIDE_ALL_APPS")) {
            Log.d("AppActionsReceiver", "hideAllApps");
            NavigatorState config = (NavigatorState) ScopeRegistry.getOrCreate(context, ContextKeys.NAVIGATOR_CONFIG);
            // With the library enabled, hiding closes the navigator instead of toggling desktop
            // visibility.
            if (config.libraryEnabled) {
                result = new CloseNavigatorExecutor(context).execute(intent);
            } else {
                result = new ToggleDesktopVisibilityExecutor(context).execute(intent);
            }
        } else if (action != null && action.equals("horizonos.appactions.OPEN_NAVIGATOR")) {
            Log.d("AppActionsReceiver", "openNavigator");
            result = new OpenNavigatorExecutor(context).execute(intent);
        } else if (action != null && action.equals("horizonos.appactions.CLOSE_NAVIGATOR")) {
            Log.d("AppActionsReceiver", "closeNavigator");
            result = new CloseNavigatorExecutor(context).execute(intent);
        } else {
            // The unknown action text, which may be null, is appended to a fixed prefix, so the
            // caller can see which action string was rejected.
            String msg = CommonUtils.concatTwoToString("actionID is not recognized by this receiver: ", action, ValueHelpers.newStringBuilder());
            Log.e("AppActionsReceiver", msg);
            Bundle extras = ObjectFactories.newBundle();
            extras.putString("__error_message", msg);
            // An unrecognized action is reported as failure with code 0 and returns without
            // running any executor.
            setResult(0, null, extras);
            return;
        }

        // Every branch that assigned result without returning ends here, so each outcome is
        // reported exactly once.
        reportOutcome(result);
    }

}
