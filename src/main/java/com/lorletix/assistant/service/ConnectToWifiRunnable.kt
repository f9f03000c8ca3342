/*
 * Checks whether the device has an active network when run. If it does, it opens the voice
 * selection screen with the current session token. If not, it posts a notification with one action
 * that broadcasts a launch request for the wifi surface. On that offline path it builds a launch
 * intent, copies it field by field into a second intent, and wraps the copy in an immutable
 * PendingIntent that the notification action carries.
 */
package com.lorletix.assistant.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.assistant.AppContext
import app.assistant.HashUtils
import app.assistant.CommonUtils
import app.assistant.NotificationPoster
import app.assistant.NotificationPriority
import app.assistant.ObjectFactories
import app.assistant.ValueHelpers
import com.lorletix.assistant.R

internal class ConnectToWifiRunnable(private val service: AssistantService) : Runnable {
  override fun run() {
    if (AssistantService.debugLogging) {}

    val connectivityManager =
        AppContext.application()
            .applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Any non-null active network counts as connected; whether that network actually reaches the
    // internet is not checked here.
    if (connectivityManager.activeNetwork != null) {
      // Falls back to an empty token when the provider, its viewer context or the token is null,
      // so the launch still goes ahead.
      val accessToken = service.viewerContextProvider?.viewerContext()?.sessionToken ?: ""
      HashUtils.getOrCreateRegistry()
          .launch(
              AppContext.application(),
              ObjectFactories.newIntent().apply {
                CommonUtils.setComponentByName(
                    this,
                    "com.lorletix.assistant",
                    "com.lorletix.assistant.metaai.voiceselection.VoiceSelectionActivity")
                // NEW_TASK is required to start an activity from an application context, and
                // CLEAR_TASK replaces any task already holding the screen.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("access_token", accessToken)
              })
    } else {
      val context: Context = AppContext.application()
      val actions = ValueHelpers.newArrayList<Notification.Action>()
      val extraActions = ValueHelpers.newArrayList<Any>()
      val title = context.getString(R.string.use_wifi_control_to_turn_on_wifi)
      val text = context.getString(R.string.meta_ai_requires_the_internet_to_respond_to_your_requests)
      val priority = NotificationPriority.EXTENDED
      val turnOnWifiTitle = context.getString(R.string.turn_on_wifi)

      val wifiIntent = ObjectFactories.newIntent()
      // This explicit class name is what later gives the copied intent a component; without it the
      // PendingIntent build below throws.
      wifiIntent.setClassName("com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver")
      wifiIntent.setAction("com.lorletix.vrshell.intent.action.LAUNCH")
      wifiIntent.putExtra("intent_data", "systemux://wifi")
      wifiIntent.putExtra("uri", "/wifi")

      // Copy the launch intent into a fresh explicit intent for the PendingIntent
      val categories: MutableSet<String> = ObjectFactories.newSet()
      val component = wifiIntent.component
      val action = wifiIntent.action
      val data = wifiIntent.data
      val type = wifiIntent.type
      val sourceBounds = wifiIntent.sourceBounds
      val selector = wifiIntent.selector
      val clipData = wifiIntent.clipData
      val intentCategories = wifiIntent.categories
      // No categories are ever added to the launch intent, so this is normally null and the set
      // stays empty.
      if (intentCategories != null) {
        categories.addAll(intentCategories)
      }
      val flags = wifiIntent.flags
      val extras = wifiIntent.extras
      // The extras are put into a new Bundle so that the second intent does not share the first
      // intent's bundle object.
      val extrasCopy = if (extras != null) ObjectFactories.newBundle().apply { putAll(extras) } else null

      val explicitIntent = ObjectFactories.newIntent()
      explicitIntent.setComponent(component)
      explicitIntent.setFlags(flags)
      explicitIntent.setAction(action)
      // setDataAndType sets both values at once, because calling setData or setType alone clears
      // the other one; here both are null.
      explicitIntent.setDataAndType(data, type)
      explicitIntent.setSourceBounds(sourceBounds)
      explicitIntent.setSelector(selector)
      explicitIntent.setClipData(clipData)
      for (category in categories) {
        explicitIntent.addCategory(category)
      }
      if (extrasCopy != null) {
        // The context's class loader is set on the intent before the copied extras are added.
        explicitIntent.setExtrasClassLoader(context.classLoader)
        explicitIntent.putExtras(extrasCopy)
      }
      // Throws when the copy has no component; here it always has one, taken from the setClassName
      // call above.
      val explicitComponent =
          explicitIntent.component
              ?: throw ValueHelpers.createException(
                  "Must generate PendingIntent based on an explicit intent.")
      // Setting the package as well as the component keeps delivery to that one package.
      explicitIntent.setPackage(explicitComponent.packageName)

      // With request code 1 and FLAG_CANCEL_CURRENT, any earlier matching PendingIntent is
      // cancelled before this one is made, and FLAG_IMMUTABLE stops other apps that receive it
      // from changing the intent.
      val pendingIntent =
          PendingIntent.getBroadcast(
              context,
              1,
              explicitIntent,
              PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
      val turnOnWifiAction =
          Notification.Action.Builder(
                  R.drawable.oc_icon_settings_filled_24, turnOnWifiTitle, pendingIntent)
              .build()
      actions.add(turnOnWifiAction)
      // The actions list holds only the turn-on-wifi action, and the extra actions list is passed
      // empty.
      NotificationPoster.post(
          context,
          priority,
          "ICONABLE_PRIMARY",
          text,
          "meta_ai_connect_to_wifi_notification",
          "voice_command_deprecation_notification",
          title,
          actions,
          extraActions,
          -1,
          R.drawable.oc_icon_notifications_filled_24,
          false)
    }
  }
}
