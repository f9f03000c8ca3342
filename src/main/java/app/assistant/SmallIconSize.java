/*
 * Singleton for the small size. Its equality covers any SmallIconSize, and its hash is fixed, so
 * separately built instances behave the same as the shared one.
 */
package app.assistant;

import com.lorletix.assistant.R;


/** The small icon and spinner size: the theme's iconSizeSmall and iconStrokeSmall. */
public final class SmallIconSize extends IconSize {
   public static final SmallIconSize INSTANCE = new SmallIconSize();
   /**
    * A second name for the very same object as INSTANCE.
    */
   public static final SmallIconSize instance = INSTANCE;

   /**
    * The constructor is public, so new instances can exist, and equals still treats them as equal
    * to INSTANCE.
    */
   public SmallIconSize() {
      super(R.attr.iconSizeSmall, R.attr.iconStrokeSmall);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = other instanceof SmallIconSize;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -1677285997;
   }

   @Override
   public String toString() {
      return "Small";
   }
}
