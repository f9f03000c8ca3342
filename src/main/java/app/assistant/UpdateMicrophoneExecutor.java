/*
 * Sets the microphone from the param1 string: OnOffParser gives a Boolean, which goes with
 * QUEST_MUTE_MICROPHONE and the default settings client to MiscUtils.lookupById.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateMicrophoneExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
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
      return AppUtils.errorMessageResult(StringUtils.formatMessage("UpdateMicrophoneActionExecutor", " Failed to get mute microphone param, value: ", value)); 
    ActionContextBuilder settingsClient = this.settings;
    // The parsed Boolean is passed unchanged, so on sends true to the QUEST_MUTE_MICROPHONE
    // feature.
    return MiscUtils.lookupById(AssistantFeature.QUEST_MUTE_MICROPHONE, settingsClient, enabled);
  }
}
