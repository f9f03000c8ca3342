/*
 * Switches travel mode from the param1 string: OnOffParser gives a Boolean, which goes with the
 * QUEST_TRAVEL_MODE feature and the default settings client to MiscUtils.lookupById.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateTravelModeExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    String value;
    if (bundle != null) {
      value = bundle.getString("param1");
    } else {
      // Missing extras give null, which OnOffParser maps to null and so to the error result.
      value = null;
    } 
    Boolean enabled = OnOffParser.parseOnOff(value);
    if (enabled == null)
      return AppUtils.errorMessageResult(StringUtils.formatMessage("UpdateTravelModeActionExecutor", " Failed to get travel mode param, value: ", value)); 
    ActionContextBuilder settingsClient = this.settings;
    return MiscUtils.lookupById(AssistantFeature.QUEST_TRAVEL_MODE, settingsClient, enabled);
  }
}
