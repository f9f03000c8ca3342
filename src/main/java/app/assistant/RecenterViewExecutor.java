/*
 * Asks the shell to recenter the view by broadcasting the RECENTER_VIEW action to the shell's
 * assistant receiver with the panel command resetShellCenter.
 */
package app.assistant;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

public final class RecenterViewExecutor implements ActionExecutor {
   public final Context context;

   public RecenterViewExecutor(Context context) {
      this.context = context;
   }

   @Override
   public Object execute(Intent intent) {
      Intent recenterIntent = ObjectFactories.newIntentWithAction("com.lorletix.assistant.RECENTER_VIEW");
      CommonUtils.setComponentByName(recenterIntent, "com.lorletix.vrshell", "com.lorletix.vrshell.AssistantBroadcastReceiver");
      recenterIntent.putExtra("panel_command", "resetShellCenter");
      recenterIntent.putExtra("command_type", "panel_to_shell");
      // sendBroadcast does not wait for a receiver, so execute returns Unit whether or not the
      // shell acts on the request.
      this.context.sendBroadcast(recenterIntent);
      return Unit.INSTANCE;
   }
}
