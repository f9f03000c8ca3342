/*
 * Sets hand tracking auto transition from an on/off extra, but first reads the current
 * QUEST_HAND_TRACKING value through the settings client. The write happens only when that read is
 * not an ActionResult and passes AppUtils.checkAvailable against true. Each failure instead builds
 * a Throwable, and a single throwableResult call returns it.
 */
package app.assistant;

import android.content.Intent;
import android.os.Bundle;

public final class UpdateHandTrackingAutoTransitionExecutor implements ActionExecutor {
  public final ActionContextBuilder settings = ActionContextBuilder.getDefault();
  
  @Override
  public final Object execute(Intent paramIntent) {
    // Stays null unless the hand tracking read failed with an error that has a message.
    String message = null;
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    String value;
    if (bundle != null) {
      value = bundle.getString("param1");
    } else {
      value = null;
    } 
    Boolean enabled = OnOffParser.parseOnOff(value);
    Throwable throwable;
    if (enabled == null) {
      throwable = new Throwable(StringUtils.formatMessage("UpdateHandTrackingAutoTransitionActionExecutor", " Failed to get hand tracking auto transition param, value: ", value));
    } else {
      ActionContextBuilder settingsClient = this.settings;
      Object handTracking = settingsClient.getParam(AssistantFeature.QUEST_HAND_TRACKING.getId());
      // An ActionResult is treated as a failed read; any other object is checked as the hand
      // tracking value itself.
      if (!(handTracking instanceof ActionResult)) {
        // Auto transition can only be changed while hand tracking is on.
        if (AppUtils.checkAvailable(handTracking, true))
          return MiscUtils.lookupById(AssistantFeature.QUEST_HAND_TRACKING_AUTOTRANSITION, settingsClient, enabled); 
        throwable = ValueHelpers.illegalStateWith("Hand tracking is not enabled, cannot set auto transition");
      } else {
        Throwable error = ActionResults.getError(handTracking);
        if (error != null)
          message = error.getMessage(); 
        // If the read's error is null, the message shows a null value.
        throwable = new Throwable(StringUtils.formatMessage("UpdateHandTrackingAutoTransitionActionExecutor", " Failed to get hand tracking param, value: ", message));
      } 
    } 
    // All three failures (bad param, failed read, tracking off) end at this single return.
    return AppUtils.throwableResult(throwable);
  }
}
