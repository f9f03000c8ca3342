/*
 * Value wrapper for a nanosecond count; equality and hashing use only that count, and toString
 * scales it to ns, µs or ms.
 */
package app.assistant;

import java.util.concurrent.TimeUnit;

public final class NanoDuration {
   public final long nanos;

   public NanoDuration(long nanos) {
      this.nanos = nanos;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof NanoDuration && this.nanos == ((NanoDuration) other).nanos) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return StringUtil.hashLong(this.nanos);
   }

   @Override
   public String toString() {
      long value = this.nanos;
      StringBuilder builder;
      String suffix;
      // Below 1000 prints nanoseconds; below 10,000,000 prints whole microseconds; anything else
      // prints whole milliseconds, with TimeUnit truncating. Example: 2,500,000 prints 2500 µs,
      // and 12,345,678 prints 12 ms. Negative counts fall in the ns branch.
      if (value < 1000L) {
         builder = ValueHelpers.newStringBuilder();
         builder.append(value);
         suffix = " ns";
      } else {
         builder = ValueHelpers.newStringBuilder();
         TimeUnit unit = TimeUnit.NANOSECONDS;
         StringBuilder appended;
         if (value < 10000000L) {
            value = unit.toMicros(value);
            appended = builder.append(value);
            suffix = " \u00b5s";
         } else {
            value = unit.toMillis(value);
            appended = builder.append(value);
            suffix = " ms";
         }

         builder = appended;
      }

      return StringUtil.buildWithSuffix(suffix, builder);
   }
}
