/*
 * Handles a photo-capture action. It logs the request and fetches the shared capture client
 * through MetaCamClientProvider. It then registers a CaptureConnectionListener that carries this
 * executor, and returns Unit without waiting for the capture.
 */
package app.assistant;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

public final class CapturePhotoExecutor implements ActionExecutor {
   public final Context context;
   public final PhotoCaptureState state;

   public CapturePhotoExecutor(Context context) {
      this.context = context;
      this.state = new PhotoCaptureState(context);
   }

   @Override
   public Object execute(Intent intent) {
      LoggerFacade.logDebugMessage("CapturePhotoActionExecutor", "Taking photo");
      Context context = this.context;
      MetaCamClientProvider holder = MetaCamState.DEFAULT_HOLDER;
      CaptureServiceManager client = MetaCamClientProvider.getClient(context, holder);
      // The listener receives the client, the constant 1 and this executor; the capture work
      // happens in that listener, not in execute.
      client.addConnectionListener(new CaptureConnectionListener(client, 1, this));
      return Unit.INSTANCE;
   }
}
