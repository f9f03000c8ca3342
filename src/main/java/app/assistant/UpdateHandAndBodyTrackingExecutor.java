package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateHandAndBodyTrackingExecutor implements ActionExecutor {
  public final SettingsClient settings = SettingsClients.createBuilder();
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    String value;
    if (bundle != null) {
      value = bundle.getString("param1");
    } else {
      value = null;
    } 
    Boolean enabled = OnOffParser.parseOnOff(value);
    if (enabled == null)
      return AppUtils.errorMessageResult(StringUtils.formatMessage("UpdateHandAndBodyTrackingActionExecutor", " Failed to get hand and body tracking param, value: ", value)); 
    SettingsClient settingsClient = this.settings;
    // This is the same QUEST_HAND_TRACKING setting that UpdateHandTrackingAutoTransitionExecutor
    // reads before it changes auto transition.
    return BoxedFlags.lookupById(ActionTypeIds.QUEST_HAND_TRACKING, settingsClient, enabled);
  }
}
