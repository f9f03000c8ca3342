/*
 * Holds the process-wide current Logger2 in a volatile static field and offers static helpers that
 * check the level on it before formatting and writing. Static initialization installs
 * NoOpLogger.INSTANCE, sets its level to 5, and copies it into LegacyLogger.logger so both entry
 * points start with the same logger. Formatted helpers call StringFormatUtil.formatStrLocaleSafe
 * only after the level check, then go through the plain message helper of the same level, which
 * checks again. setLogLevel is the only synchronized member.
 */
package app.assistant;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.xplat.fbglog.FbGlog;

import java.util.Iterator;
import java.util.List;

public final class LoggerFacade {
   /**
    * setLogLevel iterates this list and makes one FbGlog.setLogLevel call per element; with an
    * empty list FbGlog is not called.
    */
   public static final List loggers;
   /**
    * Volatile, so a logger swapped in on one thread is seen by the next level check on another;
    * helpers read it again for the write, so a swap between check and write sends the message to
    * the new logger.
    */
   public static volatile Logger2 logger;

   static {
      loggers = ValueHelpers.newArrayList();
      NoOpLogger noOpLogger = NoOpLogger.INSTANCE;
      logger = noOpLogger;
      // The starting level is 5, the value that isWarnEnabled tests.
      logger.setLevel(5);
      Logger2 current = logger;
      Preconditions2.requireNonNullAt(current, 0);
      // Assigning LegacyLogger's field first runs LegacyLogger's own static block, which sets
      // DefaultLogger.INSTANCE; this assignment then replaces that value with the no-op logger.
      LegacyLogger.logger = current;
   }

   public static final void logDebug(Class type, String message) {
      if (Logger2.isDebugEnabled()) {
         // The tag is the class's simple name, computed only once debug passes.
         String tag = type.getSimpleName();
         logger.debug(tag, message);
      }

   }

   public static final void logDebugFormat1(Object arg, String tag, String format) {
      if (Logger2.isDebugEnabled()) {
         // Goes through logDebugMessage, which tests level 3 a second time before writing.
         logDebugMessage(tag, StringFormatUtil.formatStrLocaleSafe(format, arg));
      }

   }

   public static final void logDebugFormat2(Object arg1, Object arg2, String tag, String format) {
      if (Logger2.isDebugEnabled()) {
         logDebugMessage(tag, StringFormatUtil.formatStrLocaleSafe(format, arg1, arg2));
      }

   }

   public static final void logDebugFormat3(Object arg1, Object arg2, Object arg3, String tag, String format) {
      if (Logger2.isDebugEnabled()) {
         logDebugMessage(tag, StringFormatUtil.formatStrLocaleSafe(format, arg1, arg2, arg3));
      }

   }

   /** Same as logDebugFormat1. */
   public static final void logDebugFormat(Object arg, String tag, String format) {
      logDebugFormat1(arg, tag, format);
   }

   /** Same as logDebugFormat1. */
   public static final void logDebugWithArg(Object arg, String tag, String format) {
      logDebugFormat1(arg, tag, format);
   }

   /** Same as logDebugFormat2. */
   public static final void logDebugWithArgs(Object arg1, Object arg2, String tag, String format) {
      logDebugFormat2(arg1, arg2, tag, format);
   }

   /** A plain message, logged at debug level. */
   public static final void log(String tag, String message) {
      logDebugMessage(tag, message);
   }

   public static final void logDebugMessage(String tag, String message) {
      if (Logger2.isDebugEnabled()) {
         logger.debug(tag, message);
      }

   }

   public static final void logDebugThrowable(String tag, String message, Throwable throwable) {
      if (Logger2.isDebugEnabled()) {
         logger.debugThrowable(tag, message, throwable);
      }

   }

   public static final void logError(Class type, String message, Throwable throwable) {
      if (Logger2.isErrorEnabled()) {
         // Unlike logErrorThrowable, this takes the tag from the class's simple name.
         String tag = type.getSimpleName();
         logger.errorThrowable(tag, message, throwable);
      }

   }

   public static final void logErrorCause(String tag, String message, Throwable throwable) {
      if (Logger2.isErrorEnabled()) {
         logger.errorThrowable(tag, message, throwable);
      }

   }

   public static final void logErrorFormat(String tag, String format, Object... args) {
      if (Logger2.isErrorEnabled()) {
         logErrorMessage(tag, StringFormatUtil.formatStrLocaleSafe(format, args));
      }

   }

   public static final void logErrorFormatThrowable(String tag, String format, Throwable throwable, Object... args) {
      if (Logger2.isErrorEnabled()) {
         logErrorThrowable(tag, StringFormatUtil.formatStrLocaleSafe(format, args), throwable);
      }

   }

   /**
    * logErrorException and logErrorWithCause add nothing: both hand over to logErrorThrowable,
    * which makes the level check.
    */
   public static final void logErrorException(String tag, String message, Throwable throwable) {
      logErrorThrowable(tag, message, throwable);
   }

   public static final void logErrorWithCause(String tag, String message, Throwable throwable) {
      logErrorThrowable(tag, message, throwable);
   }

   public static final void logErrorMessage(String tag, String message) {
      if (Logger2.isErrorEnabled()) {
         logger.error(tag, message);
      }

   }

   public static final void logErrorThrowable(String tag, String message, Throwable throwable) {
      if (Logger2.isErrorEnabled()) {
         logger.errorThrowable(tag, message, throwable);
      }

   }

   public static final void logInfoFormat1(Object arg, String tag, String format) {
      // Info has no Logger2 check helper, so level 4 is tested on the logger directly.
      if (logger.isLoggable(4)) {
         logInfoMessage(tag, StringFormatUtil.formatStrLocaleSafe(format, arg));
      }

   }

   public static final void logInfoFormat2(Object arg1, Object arg2, String tag, String format) {
      if (logger.isLoggable(4)) {
         logInfoMessage(tag, StringFormatUtil.formatStrLocaleSafe(format, arg1, arg2));
      }

   }

   public static final void logInfoMessage(String tag, String message) {
      if (logger.isLoggable(4)) {
         logger.info(tag, message);
      }

   }

   public static final void logVerboseFormat(String format, Object arg) {
      // Formatting is skipped unless level 2 passes; the tag is always ConfigTag's simple name,
      // never one the caller gives.
      if (logger.isLoggable(2)) {
         String message = StringFormatUtil.formatStrLocaleSafe(format, arg);
         // A second check against the current logger, just before the write.
         if (logger.isLoggable(2)) {
            logger.verbose(ConfigTag.class.getSimpleName(), message);
         }
      }

   }

   public static final void logVerboseMessage(String tag, String message) {
      if (Logger2.isVerboseEnabled()) {
         logger.verbose(tag, message);
      }

   }

   /**
    * warn, logWarnThrowable, logWarnWithCause and logWarningException have no check of their own;
    * the methods they call test level 5.
    */
   public static final void warn(String tag, String message) {
      logWarnMessage(tag, message);
   }

   public static final void logWarnThrowable(String tag, String message, Throwable throwable) {
      logWarningThrowable(tag, message, throwable);
   }

   public static final void logWarnWithCause(String tag, String message, Throwable throwable) {
      logWarningThrowable(tag, message, throwable);
   }

   public static final void logWarningException(String tag, String message, Throwable throwable) {
      logWarningThrowable(tag, message, throwable);
   }

   public static final void logWarnMessage(String tag, String message) {
      if (Logger2.isWarnEnabled()) {
         logger.warn(tag, message);
      }

   }

   /**
    * Behaves the same as logWarningThrowable below.
    */
   public static final void logWarningCause(String tag, String message, Throwable throwable) {
      if (Logger2.isWarnEnabled()) {
         logger.warnThrowable(tag, message, throwable);
      }

   }

   public static final void logWarningFormat(String tag, String format, Object... args) {
      if (Logger2.isWarnEnabled()) {
         logWarnMessage(tag, StringFormatUtil.formatStrLocaleSafe(format, args));
      }

   }

   public static final void logWarningFormatThrowable(String tag, String format, Throwable throwable, Object... args) {
      if (Logger2.isWarnEnabled()) {
         logWarningThrowable(tag, StringFormatUtil.formatStrLocaleSafe(format, args), throwable);
      }

   }

   public static final void logWarningThrowable(String tag, String message, Throwable throwable) {
      if (Logger2.isWarnEnabled()) {
         logger.warnThrowable(tag, message, throwable);
      }

   }

   /**
    * The wtf helpers gate on isErrorEnabled, level 6, not on a level of their own.
    */
   public static final void logWtfCause(String tag, String message, Throwable throwable) {
      if (Logger2.isErrorEnabled()) {
         logger.wtfThrowable(tag, message, throwable);
      }

   }

   public static final void logWtfMessage(String tag, String message) {
      if (Logger2.isErrorEnabled()) {
         logger.wtf(tag, message);
      }

   }

   public static final void logWtfThrowable(String tag, String message, Throwable throwable) {
      if (Logger2.isErrorEnabled()) {
         logger.wtfThrowable(tag, message, throwable);
      }

   }

   /**
    * Synchronized on the class so concurrent level changes do not interleave. With three entries
    * in loggers, FbGlog.setLogLevel(level) runs three times; with none, only the current logger
    * changes.
    */
   public static final synchronized void setLogLevel(int level) {
      logger.setLevel(level);
      Iterator iterator = loggers.iterator();

      while(iterator.hasNext()) {
         Object entry = iterator.next();
         FbGlog.setLogLevel(level);
      }

   }
}
