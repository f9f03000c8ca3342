/*
 * Sets system volume from the integer extra param1 by writing it through the default
 * ActionContextBuilder under the QUEST_SOUND_VOLUME id.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateSystemVolumeExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    Integer integer;
    if (bundle != null) {
      // Bundle.getInt returns 0 when param1 is absent, so a missing key sets volume 0.
      int i = bundle.getInt("param1");
      integer = i;
      if (integer != null) {
        ActionContextBuilder settingsClient = this.settings;
        String str = AssistantFeature.QUEST_SOUND_VOLUME.getId();
        // No clamping is applied, unlike brightness; the raw value goes straight to putInt.
        return settingsClient.putInt(str, i);
      }
    } else {
      integer = null;
    } 
    // Reached only when the intent has no extras, so the message carries a null value.
    return AppUtils.errorMessageResult(CommonUtils.appendPairToString(integer, " Failed to get system volume param, value: ", ValueHelpers.newStringBuilder().append("UpdateSystemVolumeActionExecutor")));
  }
}
