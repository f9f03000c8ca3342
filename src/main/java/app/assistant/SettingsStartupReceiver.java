/*
 * Broadcast receiver spec that listens for a single mount-state-changed action and, on it, writes
 * a JSON settings document to AssistantDeviceSettings.assistantSettingsJson. The JSON is built
 * from a settings map: when the map has no values the document holds an empty settings array, and
 * any value makes onReceive throw notImplemented.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;

import com.lorletix.assistant.config.AssistantDeviceSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsStartupReceiver implements BroadcastReceiverSpec {
   @Override
   public final ArrayList getIntentFilters() {
      return IntentFilterFactory.arrayListOf("com.lorletix.intent.action.MOUNT_STATE_CHANGED");
   }

   @Override
   public final void onReceive(Context context, Intent intent, BroadcastContext broadcastContext) {
      // Every throwable, including checked ones such as JSONException, is rethrown unchanged
      // through sneakyThrow; nothing is logged or recovered here.
      try {
         Preconditions2.checkBothNotNull(context, intent);
         String action = intent.getAction();
         StringUtils.logWithPrefix("Received action: ", action, "SettingsStartupReceiver");
         // Other actions are logged above and otherwise ignored.
         if (Preconditions2.areEqual(action, "com.lorletix.intent.action.MOUNT_STATE_CHANGED")) {
            LinkedHashMap settings = ObjectFactories.newLinkedHashMap();
            LoggerFacade.logInfoMessage("SettingsAssistantJsonBuilder", "Not registering settings service settings.");
            JSONArray array = ObjectFactories.newJSONArray();
            Iterator iterator = MiscUtils.valuesIterator(settings);
            if (iterator.hasNext()) {
               iterator.next();
               throw ValueHelpers.notImplemented("asJson");
            }
            JSONObject json = ObjectFactories.newJSONObject();
            json.put("settings", array);
            String settingsJson = json.toString();
            Preconditions2.requireNotNull(settingsJson);
            AssistantDeviceSettings.assistantSettingsJson = settingsJson;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The declared return type lets callers write throw sneakyThrow(...); the method never
      // returns normally.
      throw (T) thrown;
   }
}
