/*
 * Supplies the single CaptureServiceManager kept in MetaCamState.client, creating it on first use
 * with the caller's application context and main executor.
 */
package app.assistant;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

public final class MetaCamClientProvider {
   public MetaCamClientProvider() {
   }

   // Lazily creates the shared client, locking on the holder while initialising.
   public static final CaptureServiceManager getClient(Context context, MetaCamClientProvider holder) {
      CaptureServiceManager client = MetaCamState.client;
      if (client == null) {
         synchronized (holder) {
            // Reading again inside the lock lets threads that waited see the client the first
            // thread created, so only one is built; the volatile field publishes it to the
            // unlocked fast path.
            client = MetaCamState.client;
            if (client == null) {
               Log.d("MetaCamClientHolder", "Initiating Metacam.");
               Context appContext = Preconditions2.applicationContextOf(context);
               Executor mainExecutor = context.getMainExecutor();
               client = new CaptureServiceManager(appContext, mainExecutor);
               MetaCamState.client = client;
            }
         }
      }

      return client;
   }

   public MetaCamClientProvider(int ignored) {
   }
}
