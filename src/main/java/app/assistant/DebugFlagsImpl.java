/*
 * Reports the QPL debug state from the Android system property debug.qpl.output_to_logcat, which
 * it reads by reflection. The constructors ignore their arguments, and isEnabled and isOverridden
 * always return false.
 */
package app.assistant;

import android.util.Log;

import com.facebook.common.util.TriState;

import java.lang.reflect.Method;

final public class DebugFlagsImpl implements ExperimentGate {
   public DebugFlagsImpl() {}

   public DebugFlagsImpl(int mode) {}

   public DebugFlagsImpl(int mode, int flags) {}

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final boolean isOverridden() {
      return false;
   }

   @Override
   public final TriState getState() {
    // Any failure in the reflective lookup or call ends in the catch below and yields NO,
    // including a missing properties class, which throws on purpose.
    try {
      Class<?> clazz = SystemPropertiesHolder.propertiesClass;
      if (clazz == null) {
        throw ValueHelpers.nullPointerWith("Could not find a get method in SystemProperties.");
      } else {
        Method getBoolean = clazz.getMethod(
                "getBoolean",
                String.class,
                Boolean.TYPE);

        if (getBoolean == null) {
          throw ValueHelpers.nullPointerWith("Could not find a get method in SystemProperties.");
        }

        // Calls getBoolean(key, false) statically, so an unset property reads as false and gives
        // NO.
        Object result = ValueHelpers.invokeStatic(getBoolean,
                new Object[] {"debug.qpl.output_to_logcat", false});
        return result != null && MiscUtils.unboxBoolean(result)
                ? TriState.YES
                : TriState.NO;
      }
    } catch (Exception ex) {
      Log.e(
              "AndroidSystemProperties",
              "Could not invoke get method, returning default value",
              ex);
    }
      return TriState.NO;
  }
}
