/*
 * Keeps the context CapturePhotoExecutor hands it; no behaviour.
 */
package app.assistant;

import android.content.Context;

public final class PhotoCaptureState {
   public final Context context;

   public PhotoCaptureState(Context context) {
      this.context = context;
   }
}
