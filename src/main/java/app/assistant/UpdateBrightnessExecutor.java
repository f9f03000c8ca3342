/*
 * Sets display brightness from the integer extra param1, clamped to 0..99, by writing it through
 * the default ActionContextBuilder under the QUEST_DISPLAY_BRIGHTNESS id.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateBrightnessExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    Integer integer;
    if (bundle != null) {
      // Bundle.getInt returns 0 when param1 is absent, so a missing key is written as brightness
      // 0.
      int i = bundle.getInt("param1");
      integer = i;
      if (integer != null) {
        ActionContextBuilder settingsClient = this.settings;
        String str = AssistantFeature.QUEST_DISPLAY_BRIGHTNESS.getId();
        // Clamp to the supported 0..99 range.
        if (i < 0) {
          i = 0;
        } else if (i > 99) {
          // For example 150 is stored as 99 and -5 as 0.
          i = 99;
        } 
        return settingsClient.putInt(str, i);
      } 
    } else {
      integer = null;
    } 
    // Reached only when the intent has no extras, so the message is built with a null value.
    return AppUtils.errorMessageResult(CommonUtils.appendPairToString(integer, " Failed to get brightness param, value: ", ValueHelpers.newStringBuilder().append("UpdateBrightnessActionExecutor")));
  }
}
