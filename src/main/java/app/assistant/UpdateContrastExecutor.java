/*
 * Sets display contrast from the integer extra param1 by writing it through the default
 * ActionContextBuilder under the QUEST_DISPLAY_CONTRAST id.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateContrastExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    Integer integer;
    if (bundle != null) {
      // Bundle.getInt returns 0 when param1 is absent, so a missing key is written as contrast 0.
      int i = bundle.getInt("param1");
      integer = i;
      if (integer != null) {
        ActionContextBuilder settingsClient = this.settings;
        String str = AssistantFeature.QUEST_DISPLAY_CONTRAST.getId();
        // Unlike brightness, no clamping is applied; the raw value goes straight to putInt.
        return settingsClient.putInt(str, i);
      }
    } else {
      integer = null;
    } 
    // Reached only when the intent has no extras, so the message carries a null value.
    return AppUtils.errorMessageResult(CommonUtils.appendPairToString(integer, " Failed to get contrast param, value: ", ValueHelpers.newStringBuilder().append("UpdateContrastActionExecutor")));
  }
}
