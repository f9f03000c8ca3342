/*
 * Switches passthrough without touching settings. The param1 string is parsed as on/off and the
 * choice is logged. A SHOW_TRAVEL_PATHWAY broadcast is then sent to the shell's
 * TravelPathwayBroadcastReceiver, carrying one of two fixed worldId strings.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import kotlin.Unit;

public final class UpdatePassthroughExecutor implements ActionExecutor {
  public final Context context;
  
  public UpdatePassthroughExecutor(Context paramContext) {
    this.context = paramContext;
  }
  
  @Override
  public final Object execute(Intent paramIntent) {
    Bundle bundle = AppUtils.getIntentExtras(paramIntent);
    String value;
    if (bundle != null) {
      value = bundle.getString("param1");
    } else {
      value = null;
    } 
    Boolean bool = OnOffParser.parseOnOff(value);
    if (bool == null)
      return AppUtils.errorMessageResult(StringUtils.formatMessage("UpdatePassthroughActionExecutor", " Failed to get passthrough param, value: ", value)); 
    // Unboxing happens only after the null check has returned, so bool is non-null here.
    boolean enabled = bool;
    String str2;
    String str1;
    if (enabled) {
      str2 = "ON";
    } else {
      str2 = "OFF";
    } 
    StringUtils.logConcatenated("Toggling Passthrough ", str2, "UpdatePassthroughActionExecutor");
    // Passthrough is switched by travelling to the matching shell world.
    if (enabled) {
      // Each branch fixes the worldId for its state; the value travels as a string extra and is
      // not parsed here.
      str1 = "9351906201599529";
    } else {
      str1 = "23962112766754633";
    } 
    Intent intent = ObjectFactories.newIntentWithAction("com.lorletix.vrshell.intent.action.SHOW_TRAVEL_PATHWAY");
    // setClassName limits delivery to that one receiver in the shell package.
    intent.setClassName("com.lorletix.vrshell", "com.lorletix.vrshell.TravelPathwayBroadcastReceiver");
    intent.putExtra("worldId", str1);
    this.context.sendBroadcast(intent);
    // Unit.INSTANCE is returned once the broadcast is sent; the world change itself is not
    // awaited.
    return Unit.INSTANCE;
  }
}
