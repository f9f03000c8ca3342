/*
 * Answers config lookups without any stored values. Plain getters derive a default from the config
 * id, using bit 61 for booleans and ConfigDefaults2 for the other types. Overloads that take a
 * default return it unchanged and ignore the callback and the id. prefetch does nothing.
 */
package app.assistant;

public final class UnsafeConfigDefaults implements Manager {
   public UnsafeConfigDefaults() {
   }

   public UnsafeConfigDefaults(int ignored) {
   }

   @Override
   public final void prefetch(long config) {
   }

   @Override
   public final boolean getBoolean(long config) {
      // bit 61 of the config id carries the default value
      long defaultBit = config >>> 61 & 1L;
      // For config 0, bit 61 is clear, defaultBit is 0 and intToBoolean receives -1; for 1L << 61,
      // defaultBit is 1 and intToBoolean receives 0.
      return BoolOps.intToBoolean(defaultBit < 1L ? -1 : (defaultBit == 1L ? 0 : 1));
   }

   @Override
   public final boolean getBoolean(MobileConfigOptions callback, long config) {
      long defaultBit = config >>> 61 & 1L;
      return BoolOps.intToBoolean(defaultBit < 1L ? -1 : (defaultBit == 1L ? 0 : 1));
   }

   /**
    * The callback and config id are ignored; the caller's default is the answer.
    */
   @Override
   public final boolean getBoolean(MobileConfigOptions callback, long config, boolean defaultValue) {
      return defaultValue;
   }

   @Override
   public final double getDouble(long config) {
      return ConfigDefaults2.getDefaultDouble(config);
   }

   @Override
   public final double getDouble(MobileConfigOptions callback, double defaultValue, long config) {
      return defaultValue;
   }

   @Override
   public final long getLong(long config) {
      return ConfigDefaults2.getDefaultLong(config);
   }

   @Override
   public final long getLong(MobileConfigOptions callback, long config, long defaultValue) {
      return defaultValue;
   }

   @Override
   public final String getString(long config) {
      return ConfigDefaults2.getDefaultString(config);
   }

   @Override
   public final String getString(MobileConfigOptions callback, String defaultValue, long config) {
      // This is the only default-taking overload that checks its default, through requireNonNullAt
      // at position 1.
      Preconditions2.requireNonNullAt(defaultValue, 1);
      return defaultValue;
   }
}
