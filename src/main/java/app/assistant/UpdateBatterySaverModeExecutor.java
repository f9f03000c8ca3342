/*
 * Reads param1 from the intent extras as an on/off value and passes it, with QUEST_BATTERY_SAVER
 * and the context builder, to MiscUtils.lookupById, returning its result. A value that OnOffParser
 * does not recognise returns a failure result naming that value.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateBatterySaverModeExecutor implements ActionExecutor {
  public final ActionContextBuilder contextBuilder = Lazy2.createDefault();

  @Override
  public Object execute(Intent intent) {
    Bundle bundle = Preconditions2.getIntentExtras(intent);
    String parameter = bundle != null ? bundle.getString("param1") : null;
    Boolean mode = OnOffParser.parseOnOff(parameter);
    if (mode == null) {
      return Preconditions2.failureResult(StringUtils.concatThree("UpdateBatterySaverModeActionExecutor", " Failed to get battery saver mode param, value: ", parameter));
    } else {
      return MiscUtils.lookupById(AssistantFeature.QUEST_BATTERY_SAVER, this.contextBuilder, mode);
    }
  }
}
