/*
 * Handles a start command. It first runs the same endpoint bookkeeping as a bind, with
 * isAppEndpoint forced on. When the user is eligible for Meta AI but has not enabled it, it resets
 * the onboarding preference flags and sends a guardian-status GraphQL query. It then dispatches on
 * the action. Deactivation only logs. Activation routes the intent's extras to runnables on
 * activationQueue. The warm-up action flips the wake-word setting, either switching audio sources
 * or starting the native service and posting a delayed toggle.
 */
package com.lorletix.assistant.service

import android.content.Intent
import app.assistant.AppContext
import app.assistant.AppLogger
import app.assistant.AppPreferencesHolder
import app.assistant.CommonHelpers
import app.assistant.AssetQueryIdProvider
import app.assistant.ClientInfo
import app.assistant.GraphQLErrorCallback
import app.assistant.GraphQLQueryExecutor
import app.assistant.GraphQLRequestHolder
import app.assistant.GraphQLSuccessCallback
import app.assistant.GraphQlRequestFactory
import app.assistant.HasGuardianCallback
import app.assistant.HasGuardianQuery
import app.assistant.HeaderSource
import app.assistant.HttpClient
import app.assistant.LoggerFacade
import app.assistant.NativeServiceControl
import app.assistant.NoOpQueryIdProvider
import app.assistant.QueryIdProvider
import app.assistant.QueryKey
import app.assistant.QueryLock
import app.assistant.RequestBuilder
import app.assistant.TimedTextChunk
import app.assistant.WakeWordFeature

import com.lorletix.assistant.config.AssistantDeviceSettings

import java.io.IOException

import org.json.JSONException

/** Handles an action delivered through onStartCommand. */
@JvmName("doStartCommand")
internal fun AssistantService.doStartCommand(
    action: String?,
    intent: Intent?,
    preliminaryActivationEvent: TimedTextChunk,
) {
    // Forces the endpoint flag on, so unlike doBind the logging branch below runs unless prepare,
    // recordEndpoint, syncState or applyPending clear it.
    isAppEndpoint = true
    prepare()
    // Uses "onStartCommand" as the endpoint label when no action was delivered.
    recordEndpoint(appEndPoint, action ?: "onStartCommand")
    syncState()
    applyPending()
    if (isAppEndpoint) {
        val endPoint = appEndPoint
        LoggerFacade.logDebugMessage("AssistantService", "logAppEndPoint")
        AppLogger.instance.log("app", endPoint)
    }

    // Eligible users without Meta AI enabled get the NUX flags reset and a guardian status query.
    if (AppContext.isMetaAiEligible() && !AssistantDeviceSettings.INSTANCE.isMetaAiAssistantEnabled()) {
        LoggerFacade.logWarnMessage(
            "AssistantService",
            "onStartCommand: eligible but meta ai not enabled, restarting NUX",
        )
        val preferences = AppPreferencesHolder.instance.preferences
        // The four chained keys ride in the same editor that is passed with
        // hide_tip_in_ask_meta_ai_mm, so that call writes five keys as false.
        CommonHelpers.putBooleanAndApply(
            preferences.edit()
                .putBoolean("interaction_privacy_acknowledge", false)
                .putBoolean("initialized_storage_setting", false)
                .putBoolean("mr_gaze_invocation_privacy_acknowledge", false)
                .putBoolean("hide_tip_in_ask_meta_ai", false),
            "hide_tip_in_ask_meta_ai_mm",
            false,
        )
        // user_in_nux is written through a second, separate editor.
        CommonHelpers.putBooleanAndApply(preferences.edit(), "user_in_nux", false)
        // The guardian query still runs when no viewer context is available. The request is
        // signed with the user's access token (the query key's first part).
        val accessToken = viewerContextProvider()?.getViewerContext()?.sessionToken ?: ""
        val context = AppContext.appContext()
        val request = HeaderSource(
            RequestBuilder(),
            HasGuardianQuery::class.java,
            "MvanFamilyMemberHasGuardianQuery",
        )
        val httpClient = HttpClient()
        val headerBuilder = QueryKey(accessToken, ClientInfo.NAME)
        val config = GraphQLRequestHolder()
        // Each start command that reaches this branch builds a new HttpClient and factory for this
        // one query, keyed by the QueryKey above.
        config.handler = GraphQlRequestFactory(headerBuilder, httpClient)
        val applicationContext = context.applicationContext
        // Serializes provider and executor construction with other code locked on QueryLock's
        // class; only the executor leaves the block.
        val runner = synchronized(QueryLock::class.java) {
            // An IO or JSON failure while building AssetQueryIdProvider falls back to
            // NoOpQueryIdProvider(0), so the query is still sent.
            val queryIdProvider: QueryIdProvider = try {
                AssetQueryIdProvider(applicationContext)
            } catch (e: IOException) {
                LoggerFacade.logWarnThrowable(
                    "OculusSchemaGraphQLQueryExecutor",
                    "Failed to initialize query ID provider",
                    e,
                )
                NoOpQueryIdProvider(0)
            } catch (e: JSONException) {
                LoggerFacade.logWarnThrowable(
                    "OculusSchemaGraphQLQueryExecutor",
                    "Failed to initialize query ID provider",
                    e,
                )
                NoOpQueryIdProvider(0)
            }
            GraphQLQueryExecutor(config, queryIdProvider)
        }
        // One HasGuardianCallback backs both the error and the success wrapper, so either outcome
        // reaches the same handler.
        val resultHandler = HasGuardianCallback(null, null)
        runner.execute(GraphQLErrorCallback(resultHandler), GraphQLSuccessCallback(resultHandler), request)
    }

    // Actions that match no branch, including null, do nothing more.
    when (action) {
        "com.lorletix.assistant.DEACTIVATE_ASSISTANT" -> {
            // Deactivation only logs here; no SDK stop call is made on this path.
            LoggerFacade.logInfoFormat1(
                "user",
                "AssistantService",
                "Stopping Assistant by %s",
            )
            LoggerFacade.logInfoMessage(
                "AssistantService",
                "Not active, not calling SDK stopAssistant",
            )
        }

        "com.lorletix.assistant.ACTIVATE_ASSISTANT", "horizonos.content.action.ACTIVATE_ASSISTANT" -> {
            // A null intent cannot carry the extras checked below, so activation is dropped with a
            // warning.
            if (intent == null) {
                LoggerFacade.logWarnMessage(
                    "AssistantService",
                    "Cannot activate assistant with null intent",
                )
            } else {
                // voice_selection_activity wins when both extras are set; with neither, the
                // activation goes through the privacy gate: a user who has not acknowledged the
                // interaction privacy notice yet gets the first-run flow instead.
                when {
                    intent.getBooleanExtra("voice_selection_activity", false) ->
                        activationQueue.runOrQueue(ConnectToWifiRunnable(this))
                    intent.getBooleanExtra("interactions_log_activity", false) ->
                        activationQueue.runOrQueue(OpenActivityLogRunnable(this))
                    else -> activationQueue.runOrQueue {
                        // The privacy flag is read when the queued block runs, not when it is
                        // queued; if the reset above wrote false, an eligible user without Meta AI
                        // gets showUserAcknowledgementPrivacy("voice_interaction").
                        if (AppPreferencesHolder.instance.preferences.getBoolean("interaction_privacy_acknowledge", false)) {
                            activateAssistant()
                        } else {
                            showUserAcknowledgementPrivacy("voice_interaction")
                        }
                    }
                }
            }
        }

        "com.lorletix.assistant.WARM_UP_ASSISTANT_AND_TOGGLE_WW" -> {
            val settings = AssistantDeviceSettings.INSTANCE
            // newState is the setting after the toggle: true when wake word is currently off.
            val newState = !settings.isWakeWordEnabled()

            if (!newState) {
                // If Android audio is already in use the setting is just turned off; otherwise
                // Android becomes primary and native secondary first.
                if (audioSourceManager.isUsingAndroidSource()) {
                    settings.setWakeWordEnabled(false)
                } else {
                    // With no Android source, the %s argument is null and the message reads "null
                    // Audio source".
                    LoggerFacade.logDebugMessage(
                        "AssistantService",
                        String.format(
                            "Audio data is Native source switching to %s Audio source",
                            if (androidAudioSource != null) "AudioInputAndroidSource" else null,
                        ),
                    )
                    audioSourceManager.setPrimary(androidAudioSource)
                    audioSourceManager.setSecondary(nativeAudioSource)
                    settings.setWakeWordEnabled(false)
                }
            } else {
                var nextDelayMs: Long = 0
                // Turning on: if the native wake-word service is not running, it is started and
                // the toggle waits 2000 ms; otherwise the toggle is posted with a 0 ms delay.
                if (!WakeWordFeature.isNativeRunning()) {
                    LoggerFacade.logDebugMessage(
                        "WakeWordUtil",
                        "Wake word setting has been turned on, start native service",
                    )
                    // The property is set only when NativeServiceControl is available, but the
                    // 2000 ms delay applies either way.
                    if (NativeServiceControl.available) {
                        NativeServiceControl.setProperty(
                            NativeServiceControl.setPropertyMethod,
                            "ctl.start",
                            "voiceassistantserver",
                        )
                    }
                    nextDelayMs = 2000L
                }
                // The setting is actually toggled later on mainHandler, by ToggleWakeWordRunnable.
                mainHandler.postDelayed(ToggleWakeWordRunnable(this), nextDelayMs)
            }
        }

    }
}
