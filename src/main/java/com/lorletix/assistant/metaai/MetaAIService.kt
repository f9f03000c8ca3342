/*
 * Runs the assistant as a bound foreground service and turns incoming intents into coroutine work.
 * Its collaborators are held as ScopedProvider fields keyed by ContextKeys and resolved on use
 * through ScopedProvider.getValue, while getProperty and setProperty share one IdentityMapCache.
 * onCreate creates a notification channel, starts the service in the foreground and launches a
 * start-up task in the coroutine scope. onStartCommand either stops the service for a user that
 * PrivacyDialogState flags, or sends activate and deactivate actions to coroutines in that same
 * scope. onDestroy detaches the config's subscribe listener from the device config registry.
 */
package com.lorletix.assistant.metaai

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.lorletix.assistant.R
import com.lorletix.assistant.metaai.interaction.InteractionManager
import app.assistant.ActionButtonInteraction
import app.assistant.ActivateAssistantLambda
import app.assistant.AppContext
import app.assistant.AssistantConfig
import app.assistant.AccountAuthProviderFactory
import app.assistant.AssistantTaskLambda
import app.assistant.AuiQuickSettingsInteraction
import app.assistant.CommonUtils
import app.assistant.ContextKeys
import app.assistant.ControllerGestureInGameSource
import app.assistant.ControllerGestureInShellSource
import app.assistant.CoroutineLauncher
import app.assistant.DeviceConfigClient
import app.assistant.EventLogger
import app.assistant.GauntletTestUtil
import app.assistant.IdentityMapCache
import app.assistant.InteractionHost
import app.assistant.InteractionListener2
import app.assistant.InvocationSource
import app.assistant.LaunchContextFactory
import app.assistant.LazyFactory2
import app.assistant.LazyValueFactory
import app.assistant.GarvoriaManager
import app.assistant.Logger2
import app.assistant.LoggerHolder
import app.assistant.MetaAIBaseService
import app.assistant.MetaAIBinder
import app.assistant.MiddlePinchInteraction
import app.assistant.MultiStepCoroutine
import app.assistant.NavigatorSystemBarInteraction
import app.assistant.NoneInteraction
import app.assistant.NotificationBuilder
import app.assistant.NuxInteraction
import app.assistant.ObjectFactories
import app.assistant.PrivacyDialogState
import app.assistant.QuickActionMenuInteraction
import app.assistant.ScopedProvider
import app.assistant.StringUtils
import app.assistant.SubscribeListener
import app.assistant.SubscribeState
import app.assistant.TextHolder
import app.assistant.ToastDuration
import app.assistant.UnknownSource
import app.assistant.ValueHelpers
import app.assistant.WakeWordSource
import app.assistant.registry
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

class MetaAIService public constructor() : MetaAIBaseService(), InteractionHost {
  @JvmField val propertyStore: IdentityMapCache = IdentityMapCache(0)
  @JvmField val binder: MetaAIBinder = MetaAIBinder(this)
  @JvmField val salsaUserChecker: ScopedProvider =
      ScopedProvider.create(ContextKeys.PRIVACY_DIALOG_STATE)
  /**
   * Resolves to the InteractionManager whose listener list removeInteractionManagerListener edits.
   */
  @JvmField val interactionManager: ScopedProvider =
      LazyFactory2.create(this, ContextKeys.INTERACTION_MANAGER)
  @JvmField val activationTracker: ScopedProvider =
      LazyFactory2.create(this, ContextKeys.ACTIVATION_TRACKER)
  @JvmField val analyticsLogger: ScopedProvider =
      LazyValueFactory.create(ContextKeys.EVENT_LOGGER)
  @JvmField val subscribeRegistry: ScopedProvider =
      LazyValueFactory.create(ContextKeys.ASSISTANT_CONFIG)
  @JvmField val featureFlagChecker: ScopedProvider =
      LazyValueFactory.create(ContextKeys.FEATURE_FLAG_CHECKER)
  /**
   * Every coroutine this service launches, from onCreate and from onStartCommand, runs in the
   * scope this provider resolves to.
   */
  @JvmField val coroutineScope: ScopedProvider =
      ScopedProvider.create(ContextKeys.COROUTINE_SCOPE)
  @JvmField val utteranceHolder: ScopedProvider =
      LazyValueFactory.create(ContextKeys.UTTERANCE_HOLDER)
  @JvmField val metaAiFeatureFlag: ScopedProvider =
      LazyValueFactory.create(ContextKeys.META_AI_FEATURE_FLAG)
  // Read by the start-up bodies (MultiStepCoroutine 35 and 36).
  @JvmField val garvoriaManager: ScopedProvider =
      ScopedProvider(LoggerHolder { GarvoriaManager(subscribeRegistry) })
  // Made once and kept for the service's life: its receivers follow token changes and linked-account removals.
  @JvmField val accountAuthProvider: ScopedProvider =
      lazy { AccountAuthProviderFactory.create() }.let { made -> ScopedProvider(LoggerHolder { made.value }) }

  public fun removeInteractionManagerListener(listener: InteractionListener2) {
    Logger2.logDebugMessage(
        "MetaAIService",
        "remove InteractionManagerListener",
    )
    // The list is copy-on-write, so removing a listener while the list is being iterated does not
    // disturb that iteration; a listener that was never added is left alone.
    val interactionManagerListeners: CopyOnWriteArrayList<InteractionListener2> =
        (ScopedProvider.getValue(interactionManager) as InteractionManager).listeners
    if (interactionManagerListeners.contains(listener)) {
      interactionManagerListeners.remove(listener)
    }
  }

  public override fun getProperty(key: Any): Any? {
    return propertyStore.get(key)
  }

  public override fun setProperty(key: Any, value: Any) {
    propertyStore.put(key, value)
  }

  public override fun onBind(intent: Intent?): IBinder? {
    // The same binder instance is returned for every bind, whatever the intent.
    return binder
  }

  public override fun onCreate() {
    super.onCreate()

    // The package name is reused as the channel id, name and description, so this service has one
    // channel per package.
    val channelId = AppContext.getContext().getPackageName()
    val channel =
        NotificationChannel(
            channelId,
            channelId, // user-visible channel name
            NotificationManager.IMPORTANCE_DEFAULT,
        )
    // user-visible description of the channel
    channel.setDescription(channelId)
    // A null sound makes notifications posted to this channel silent.
    channel.setSound(null, null)
    val notificationManager =
        AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
    // Notification required to run this service in the foreground.
    val extras: Bundle = ObjectFactories.newBundle()
    extras.putBoolean("vrshell_aui_persist", false)
    val notification: Notification =
        Notification.Builder(AppContext.getContext(), channelId)
            .setSmallIcon(R.drawable.voice_assistant_filled_24)
            .setExtras(extras)
            .build()
    // 70000 is the id of the ongoing notification, and the third argument is the
    // foregroundServiceType bitmask that startForeground accepts.
    startForeground(
        70000,
        notification,
        130,
    )
    // The launch context is built from the service lifecycle and handed to launchScoped together
    // with the start-up task, which gets this service as its host.
    val launchContext = LaunchContextFactory.create(getServiceLifecycle())
    CoroutineLauncher.launchScoped(
        ScopedProvider.getValue(coroutineScope) as CoroutineScope,
        AssistantTaskLambda(this, null, 40),
        launchContext,
    )
  }

  public override fun onDestroy() {
    super.onDestroy()
    val config: AssistantConfig = ScopedProvider.getValue(subscribeRegistry) as AssistantConfig
    val client: DeviceConfigClient = AssistantConfig.getClient(config)
    val listener: SubscribeListener = config.subscribeListener
    val subscribeState: SubscribeState = client.registry.subscribeState
    // subscribeState.lock is taken before subscribeState itself; any other code that holds both
    // must take them in the same order to avoid a deadlock. A listener that is missing from
    // callbacks only produces an error log.
    synchronized(subscribeState.lock) {
      val notRemoved = synchronized(subscribeState) { !subscribeState.callbacks.remove(listener) }
      if (notRemoved) {
        Logger2.logErrorMessage("SubscribeState", "Attempting to remove a callback that is not registered.")
      }
    }
  }

  public override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    Logger2.logDebugMessage("MetaAIService", "onStartCommand")
    super.onStartCommand(intent, flags, startId)
    val privacyDialogState: PrivacyDialogState =
        ScopedProvider.getValue(salsaUserChecker) as PrivacyDialogState
    // When isSalsaUser() is true, a cancel event is logged, an extended auto-dismissing toast is
    // shown and the service stops itself; the intent is not examined at all.
    if (privacyDialogState.isSalsaUser()) {
      Logger2.logWarnMessage("MetaAIService", "onStartCommand: failed, user is salsa user")
      EventLogger.logEvent(
          null,
          ScopedProvider.getFieldProvider(analyticsLogger),
          null,
          null,
          "CANCEL_FOR_SALSA_USER",
          null,
          null,
          null,
      )
      val toastText: String = getString(R.string.all_auto_dismiss_toast_message_cancel_aui)
      val notificationBuilder = NotificationBuilder(this)
      notificationBuilder.tag = "meta_ai_toast"
      notificationBuilder.message = toastText
      notificationBuilder.autoDismiss = true
      notificationBuilder.persistent = true
      notificationBuilder.duration = ToastDuration.EXTENDED
      notificationBuilder.show()
      stopSelf()
    } else if (intent != null) {
      // A null intent or a null action falls through to START_NOT_STICKY without doing any work,
      // and actions not listed below are ignored.
      val action = intent.getAction()

      if (action != null) {
        when (action) {
          "com.lorletix.assistant.ACTION_UI_CONTROL_SERVICE" -> {
            // Only message type 2 with id ATTENTION_SYSTEM_CONTROL and action hide-attention
            // counts as a cancel click; missing extras become empty strings and so never match.
            val messageType = intent.getIntExtra("message-type", 0)
            if (messageType == 2) {
              val stringExtra = intent.getStringExtra("id")
              val safeId = stringExtra ?: ""
              val actionExtra = intent.getStringExtra("action")
              val actionString = actionExtra ?: ""
              if (safeId == "ATTENTION_SYSTEM_CONTROL" && actionString == "hide-attention") {
                EventLogger.logEvent(
                    null,
                    ScopedProvider.getFieldProvider(analyticsLogger),
                    null,
                    null,
                    "CANCEL_CLICKED",
                    null,
                    null,
                    null,
                )
                // After logging CANCEL_CLICKED, the cancel click launches the same
                // MultiStepCoroutine (argument 34) as the DEACTIVATE_ASSISTANT action.
                val scope = ScopedProvider.getValue(coroutineScope) as CoroutineScope
                CoroutineLauncher.launchInContext(
                    MultiStepCoroutine.createInstance(this, null, 34),
                    scope,
                )
              }
            }
          }
          "com.lorletix.assistant.DEACTIVATE_ASSISTANT" -> {
            // Deactivation logs no event here; it only launches that coroutine.
            val scope = ScopedProvider.getValue(coroutineScope) as CoroutineScope
            CoroutineLauncher.launchInContext(
                MultiStepCoroutine.createInstance(this, null, 34),
                scope,
            )
          }
          "com.lorletix.assistant.ACTIVATE_ASSISTANT",
          "horizonos.content.action.ACTIVATE_ASSISTANT" -> {
            metaAiFeatureFlag.get()
            // Only when GauntletTestUtil reports test mode is a non-empty UTTERANCE extra copied
            // into the utterance holder; an empty string is ignored.
            if (GauntletTestUtil.isGauntletTestEnabled()) {
              val utterance = intent.getStringExtra("UTTERANCE")
              if (utterance != null && utterance.length != 0) {
                StringUtils.logConcat("Setting utterance from intent: ", utterance, "MetaAIService")
                (ScopedProvider.getValue(utteranceHolder) as TextHolder).text = utterance
              }
            }
            // Known source strings map to fixed invocation sources, and any other non-null string
            // is kept as UnknownSource(source). For example, "NUX" gives NuxInteraction.INSTANCE
            // and "Foo" gives UnknownSource("Foo").
            val source = intent.getStringExtra("source")
            val invocationSource: InvocationSource =
                if (source != null) {
                  when (source) {
                    "AUI-QuickSettings" -> AuiQuickSettingsInteraction.INSTANCE
                    "MIDDLE_PINCH" -> MiddlePinchInteraction.INSTANCE
                    "Navigator-SystemBar" -> NavigatorSystemBarInteraction.INSTANCE
                    "NUX" -> NuxInteraction.INSTANCE
                    "hfb_wakeword" -> WakeWordSource
                    "Quick_Action_Menu" -> QuickActionMenuInteraction.INSTANCE
                    "Action Button" -> ActionButtonInteraction.INSTANCE
                    "CONTROLLER_GESTURE_IN_GAME" -> ControllerGestureInGameSource
                    "CONTROLLER_GESTURE_IN_SHELL" -> ControllerGestureInShellSource
                    else -> UnknownSource(source)
                  }
                } else {
                  // Without an explicit source, infer it from the calling package.
                  val callerPackage = intent.getStringExtra("intent_pkg")
                  // With no source extra, a missing intent_pkg gives NoneInteraction, the shell
                  // package gives ControllerGestureInShellSource, and any other package gives
                  // ControllerGestureInGameSource.
                  if (callerPackage == null) {
                    Logger2.logWarnMessage("ActivationSource", "Missing source and package")
                    NoneInteraction.INSTANCE
                  } else if (callerPackage != "com.lorletix.vrshell") {
                    ControllerGestureInGameSource
                  } else {
                    ControllerGestureInShellSource
                  }
                }
            // interaction_id may be null; it is logged and passed on to ActivateAssistantLambda
            // unchanged.
            val interactionId = intent.getStringExtra("interaction_id")
            Logger2.logDebugMessage(
                "MetaAIService",
                CommonUtils.appendLabeled(
                    ":InteractionID: ",
                    interactionId,
                    ValueHelpers.newStringBuilder()
                        .append("Activating assistant with source: ")
                        .append(invocationSource),
                ),
            )
            val scope = ScopedProvider.getValue(coroutineScope) as CoroutineScope
            CoroutineLauncher.launchInContext(
                ActivateAssistantLambda(this, invocationSource, interactionId, null, 1),
                scope,
            )
          }
        }
      }
    }
    // Every path returns START_NOT_STICKY, so the system does not recreate the service with a null
    // intent after killing it.
    return Service.START_NOT_STICKY
  }
}
