/*
 * Sets whether recordings include microphone audio: the param1 string is parsed as on/off, then
 * the VIDEO_CAPTURE_DEFAULT_INCLUDE_MIC_AUDIO feature, the settings client and the Boolean are
 * passed to MiscUtils.lookupById.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateIncludeAudioInRecordingsExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    String value;
    if (bundle != null) {
      value = bundle.getString("param1");
    } else {
      // Missing extras give a null value, which the parser turns into the error path.
      value = null;
    } 
    Boolean enabled = OnOffParser.parseOnOff(value);
    if (enabled == null)
      return AppUtils.errorMessageResult(StringUtils.formatMessage("UpdateIncludeAudioInRecordingsActionExecutor", " Failed to get include audio in recordings param, value: ", value)); 
    ActionContextBuilder settingsClient = this.settings;
    return MiscUtils.lookupById(AssistantFeature.VIDEO_CAPTURE_DEFAULT_INCLUDE_MIC_AUDIO, settingsClient, enabled);
  }
}
