/*
 * Handles a MetaCam action by fetching the shared capture client and registering a
 * StopRecordingExecutor listener built around this executor; execute returns Unit at once, and the
 * listener does the work.
 */
package app.assistant;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

public final class MetaCamCallbackExecutor implements ActionExecutor {
   public final Context context;

   public MetaCamCallbackExecutor(Context context) {
      this.context = context;
   }

   @Override
   public Object execute(Intent intent) {
      Context context = this.context;
      MetaCamClientProvider holder = MetaCamState.DEFAULT_HOLDER;
      CaptureServiceManager client = MetaCamClientProvider.getClient(context, holder);
      client.addConnectionListener(new StopRecordingExecutor(this));
      return Unit.INSTANCE;
   }
}
