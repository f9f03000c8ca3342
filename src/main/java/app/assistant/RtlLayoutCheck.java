/*
 * Like RtlCompat, but reads the flags from the context's own getApplicationInfo: true only when
 * bit 4194304 is set and the layout direction is 1.
 */
package app.assistant;

import android.content.Context;

public abstract class RtlLayoutCheck {
   public static final boolean isRtlLayout(Context context) {
      StringUtils.requireNonNullParam(context, 0);
      boolean rtl;
      if ((context.getApplicationInfo().flags & 4194304) != 0 && MiscUtils.getConfiguration2(context).getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      return rtl;
   }
}
