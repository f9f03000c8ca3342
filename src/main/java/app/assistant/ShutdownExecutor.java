/*
 * Powers the device off by calling PowerManager.shutdown through reflection, on the PowerManager
 * got from a provider built at construction. The incoming intent is not read.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.lang.reflect.Method;
import kotlin.Unit;

public final class ShutdownExecutor implements ActionExecutor {
  public final Context context;
  
  public final ScopedProvider powerManager;
  
  public ShutdownExecutor(Context paramContext) {
    this.context = paramContext;
    // Stores a provider rather than a PowerManager; execute gets the value from it through
    // ScopedProvider.getValue.
    this.powerManager = LazyFactory2.createProvider(paramContext, ContextKeys.POWER_MANAGER);
  }
  
  @Override
  public final Object execute(Intent paramIntent) {
    try {
      Class[] arrayOfClass = new Class[3];
      // The signature looked up is (boolean, String, boolean); the chained assignment puts
      // boolean.class in slot 0 and reuses it for slot 2.
      Class clazz = arrayOfClass[0] = boolean.class;
      arrayOfClass[1] = String.class;
      arrayOfClass[2] = clazz;
      // PowerManager.shutdown is not public API, so it is called reflectively.
      Method method = PowerManager.class.getMethod("shutdown", arrayOfClass);
      method.invoke((PowerManager) ScopedProvider.getValue(this.powerManager), true, "Shutdown by Device Owner", false);
      return Unit.INSTANCE;
    } catch (Exception exception) {
      return new ActionResult(exception);
    } 
  }
}
