/*
 * Switches hand and body tracking from the param1 string. OnOffParser turns it into a Boolean, and
 * the QUEST_HAND_TRACKING feature, the default settings client and that Boolean are passed to
 * MiscUtils.lookupById, whose result is returned.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateHandAndBodyTrackingExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    String value;
    if (bundle != null) {
      value = bundle.getString("param1");
    } else {
      // No extras is handled like an unparseable value: null reaches the parser, which leads to
      // the error path.
      value = null;
    } 
    Boolean enabled = OnOffParser.parseOnOff(value);
    if (enabled == null)
      return AppUtils.errorMessageResult(StringUtils.formatMessage("UpdateHandAndBodyTrackingActionExecutor", " Failed to get hand and body tracking param, value: ", value)); 
    ActionContextBuilder settingsClient = this.settings;
    return MiscUtils.lookupById(AssistantFeature.QUEST_HAND_TRACKING, settingsClient, enabled);
  }
}
