/*
 * Returns true only when the application context's ApplicationInfo has flag bit 4194304 set and
 * the configuration's layout direction is 1 (right-to-left). Either condition failing gives false.
 */
package app.assistant;

import android.content.Context;

public abstract class RtlCompat {
   public static final boolean isRtlApplication(Context context) {
      StringUtils.requireNonNullParam(context, 0);
      boolean rtl;
      if ((context.getApplicationContext().getApplicationInfo().flags & 4194304) != 0 && MiscUtils.getConfiguration2(context).getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      return rtl;
   }
}
