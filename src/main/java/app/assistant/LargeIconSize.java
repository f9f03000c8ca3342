/*
 * Singleton for the large size, built from the iconSizeLarge and iconStrokeLarge theme attributes.
 * Every instance equals every other one and prints as Large.
 */
package app.assistant;

import com.lorletix.assistant.R;


public final class LargeIconSize extends IconSize {
   public static final LargeIconSize INSTANCE = new LargeIconSize();

   public LargeIconSize() {
      super(R.attr.iconSizeLarge, R.attr.iconStrokeLarge);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof LargeIconSize;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A fixed value keeps the hash consistent with equals, because all instances are equal.
      return -1684091961;
   }

   @Override
   public String toString() {
      return "Large";
   }
}
