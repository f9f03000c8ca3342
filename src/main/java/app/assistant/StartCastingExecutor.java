/*
 * Opens the MetaCam sharing dialog activity with the START_CASTING action, and reports launch
 * failures as an ActionResult instead of throwing.
 */
package app.assistant;

import kotlin.Unit;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class StartCastingExecutor implements ActionExecutor {
  public final Context context;

  public StartCastingExecutor(Context context) {
    this.context = context;
  }

  @Override
  public Object execute(Intent intent) {
    String id = "com.lorletix.metacam.dialogactivity.SharingDialogActivityModal";
    String pkg = "com.lorletix.metacam";

    try {
      Intent sharingIntent = ObjectFactories.newIntentWithAction("START_CASTING");
      sharingIntent.setFlags(268435456);
      sharingIntent.setClassName(pkg, id);
      this.context.startActivity(sharingIntent);
      return Unit.INSTANCE;
    } catch (ActivityNotFoundException e) {
      // A missing activity is reported with a message naming the target class; any other exception
      // is wrapped unchanged.
      return new ActionResult(ValueHelpers.illegalStateWith("Failed to start activity " + id));
    } catch (Exception e) {
      return new ActionResult(e);
    }
  }
}
