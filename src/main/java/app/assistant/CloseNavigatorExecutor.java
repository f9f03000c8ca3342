/*
 * Closes the navigator by broadcasting SHOW_DESKTOP_FROM_NAVIGATOR to the shell's control
 * receiver. It does so only when the shared NavigatorState is enabled; otherwise it returns an
 * IllegalState error result and sends nothing.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;

public final class CloseNavigatorExecutor implements ActionExecutor {
  public final Context context;
  
  public final NavigatorState navigatorState;
  
  public CloseNavigatorExecutor(Context paramContext) {
    this.context = paramContext;
    Object object = ScopeRegistry.getOrCreate(paramContext, ContextKeys.NAVIGATOR_STATE);
    this.navigatorState = (NavigatorState)object;
  }
  
  @Override
  public final Object execute(Intent paramIntent) {
    LoggerFacade.logInfoMessage("CloseNavigatorActionExecutor", "Closing navigator");
    if (!navigatorState.enabled)
      return AppUtils.errorResult(ValueHelpers.illegalStateWith("Navigator is not enabled")); 
    Intent intent = ObjectFactories.newIntentWithAction("com.lorletix.vrshell.intent.action.SHOW_DESKTOP_FROM_NAVIGATOR");
    // The intent is aimed at ShellControlBroadcastReceiver in com.lorletix.vrshell, by package and
    // class name.
    CommonUtils.setComponentByName(intent, "com.lorletix.vrshell", "com.lorletix.vrshell.ShellControlBroadcastReceiver");
    context.sendBroadcast(intent);
    // Success is Unit.INSTANCE, returned right after sending without waiting for the shell to act.
    return Unit.INSTANCE;
  }
}
