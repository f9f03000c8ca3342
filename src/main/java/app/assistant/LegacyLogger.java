/*
 * Static logging helpers that write through one shared Logger2 held in a mutable static field. The
 * field starts as DefaultLogger.INSTANCE and is replaced by LoggerFacade's logger when
 * LoggerFacade initializes. Each helper reads the field once, checks the level on that instance,
 * and only then formats or logs, so a disabled level costs no formatting.
 */
package app.assistant;

import java.util.Arrays;

public abstract class LegacyLogger {
   public static Logger2 logger;

   static {
      DefaultLogger defaultLogger = DefaultLogger.INSTANCE;
      Preconditions2.requireNonNull(defaultLogger);
      logger = defaultLogger;
   }

   public static final String format(String format, Object... args) {
      // args is copied twice before it reaches formatWithArgs, which receives null as its first
      // argument.
      Object[] argsCopy = Arrays.copyOf(args, args.length);
      return Preconditions2.formatWithArgs((Object)null, format, Arrays.copyOf(argsCopy, argsCopy.length));
   }

   public static final void logError(String tag, String message) {
      // One read of the static field, so the level check and the write use the same logger even if
      // the field is reassigned in between.
      Logger2 current = logger;
      if (Logger2.isErrorEnabled(current)) {
         Preconditions2.requireNonNullMessage(message);
         current.error(tag, message);
      }

   }

   public static final void logErrorForClass(Class type, String message) {
      Logger2 current = logger;
      if (Logger2.isErrorEnabled(current)) {
         String tag = type.getSimpleName();
         Preconditions2.requireNonNull(tag);
         current.error(tag, message);
      }

   }

   public static final void logErrorThrowable(String tag, String message, Throwable throwable) {
      Logger2 current = logger;
      if (Logger2.isErrorEnabled(current)) {
         Preconditions2.requireNonNullMessage(message);
         current.errorThrowable(tag, message, throwable);
      }

   }

   public static final void logWarningForClass(Class type, String message, Throwable throwable) {
      Logger2 current = logger;
      // 5 is the level that Logger2.isWarnEnabled tests; the tag is the class's simple name.
      if (current.isLoggable(5)) {
         String tag = type.getSimpleName();
         Preconditions2.requireNonNull(tag);
         Preconditions2.requireNonNullMessage(message);
         current.warnThrowable(tag, message, throwable);
      }

   }

   public static final void logWarningFormat(String tag, String format, Object... args) {
      Logger2 current = logger;
      if (current.isLoggable(5)) {
         current.warn(tag, Preconditions2.formatArray(format, args, args.length));
      }

   }

   public static final void logWarningFormatThrowable(String format, Throwable throwable, Object... args) {
      if (logger.isLoggable(5)) {
         // copyOf(args, 1) keeps only the first argument and pads with null when args is empty:
         // [a, b] becomes [a] and [] becomes [null]. The tag is always TagHolder's simple name.
         logWarningForClass(TagHolder.class, format(format, Arrays.copyOf(args, 1)), throwable);
      }

   }

   public static final void logWtfFormat(String tag, String format, Object... args) {
      Logger2 current = logger;
      if (Logger2.isErrorEnabled(current)) {
         current.wtf(tag, Preconditions2.formatArray(format, args, args.length));
      }

   }
}
