/*
 * Toggles the shell's desktop windows by logging and broadcasting a TOGGLE_DESKTOP_VISIBILITY
 * intent to the shell's control receiver. The intent carries no extras and execute does not wait,
 * so the shell decides the new state.
 */
package app.assistant;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

public final class ToggleDesktopVisibilityExecutor implements ActionExecutor {
   public final Context context;

   public ToggleDesktopVisibilityExecutor(Context context) {
      this.context = context;
   }

   @Override
   public Object execute(Intent intent) {
      LoggerFacade.logInfoMessage("ToggleDesktopWindowsVisibilityActionExecutor", "Toggling visibility of desktop windows");
      Intent toggleIntent = ObjectFactories.newIntentWithAction("com.lorletix.vrshell.intent.action.TOGGLE_DESKTOP_VISIBILITY");
      CommonUtils.setComponentByName(toggleIntent, "com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver");
      this.context.sendBroadcast(toggleIntent);
      return Unit.INSTANCE;
   }
}
