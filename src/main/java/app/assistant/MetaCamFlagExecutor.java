/*
 * Handles a MetaCam action that depends on a settings flag. The flag is read on each execute and
 * passed, together with this executor, to a StartRecordingExecutor listener on the shared capture
 * client.
 */
package app.assistant;

import kotlin.Unit;
import android.content.Context;
import android.content.Intent;

public final class MetaCamFlagExecutor implements ActionExecutor {
  public final Context context;
  public final ContextSettings settings;

  public MetaCamFlagExecutor(Context context) {
    this.context = context;
    this.settings = (ContextSettings) AppServices.get(context, AppServiceIds.CONTEXT_SETTINGS);
  }

  @Override
  public Object execute(Intent intent) {
    boolean enabled = this.settings.enabled;
    MetaCamClientProvider holder = MetaCamState.DEFAULT_HOLDER;
    CaptureServiceManager client = MetaCamClientProvider.getClient(this.context, holder);
    client.addConnectionListener(new StartRecordingExecutor(this, enabled));
    return Unit.INSTANCE;
  }
}
