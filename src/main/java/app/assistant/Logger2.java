/*
 * Defines the logger contract: one method per level plus throwable variants, a numeric logAtLevel,
 * and a level getter and setter. Its static helpers form a second entry point to LoggerFacade. The
 * level checks read the facade's current logger, and each log helper forwards to one facade
 * method, with several names sharing one target. The checks below pair the levels as 2 verbose, 3
 * debug, 5 warn and 6 error.
 */
package app.assistant;

public interface Logger2 {
   /**
    * Reads the volatile LoggerFacade.logger on every call, so a logger swapped into the facade
    * takes effect at once; the first call also initializes LoggerFacade if that has not happened
    * yet.
    */
   static boolean isVerboseEnabled() {
      return LoggerFacade.logger.isLoggable(2);
   }

   static boolean isDebugEnabled() {
      return LoggerFacade.logger.isLoggable(3);
   }

   static boolean isWarnEnabled() {
      return LoggerFacade.logger.isLoggable(5);
   }

   static boolean isErrorEnabled() {
      return LoggerFacade.logger.isLoggable(6);
   }

   /**
    * Tests level 6 on the logger passed in rather than on the facade's; LegacyLogger uses this
    * with its own shared field.
    */
   static boolean isErrorEnabled(Logger2 logger) {
      return logger.isLoggable(6);
   }

   // Callers also reach the static facade through this name; each helper below hands over to the
   // LoggerFacade method of the same level, which checks the level first.

   static void setLogLevel(int level) {
      LoggerFacade.setLogLevel(level);
   }

   static void logVerboseMessage(String tag, String message) {
      LoggerFacade.logVerboseMessage(tag, message);
   }

   static void logDebugMessage(String tag, String message) {
      LoggerFacade.logDebugMessage(tag, message);
   }

   /**
    * Same target as logDebugFormat1: the single argument comes first, then tag and format.
    */
   static void logDebugFormat(Object arg, String tag, String format) {
      LoggerFacade.logDebugFormat1(arg, tag, format);
   }

   static void logDebugFormat1(Object arg, String tag, String format) {
      LoggerFacade.logDebugFormat1(arg, tag, format);
   }

   static void logDebugFormat2(Object arg1, Object arg2, String tag, String format) {
      LoggerFacade.logDebugFormat2(arg1, arg2, tag, format);
   }

   /** One argument first, then tag and format: a debug message. */
   static void logFormatted(Object arg, String tag, String format) {
      LoggerFacade.logDebugFormat1(arg, tag, format);
   }

   /** Tag, format and its arguments: an error message. */
   static void logFormatted(String tag, String format, Object... args) {
      LoggerFacade.logErrorFormat(tag, format, args);
   }

   static void logInfoMessage(String tag, String message) {
      LoggerFacade.logInfoMessage(tag, message);
   }

   static void logInfoFormat1(Object arg, String tag, String format) {
      LoggerFacade.logInfoFormat1(arg, tag, format);
   }

   /**
    * Another name for logInfoFormat1.
    */
   static void logFormattedInfo(Object arg, String tag, String format) {
      LoggerFacade.logInfoFormat1(arg, tag, format);
   }

   static void logInfoFormat2(Object arg1, Object arg2, String tag, String format) {
      LoggerFacade.logInfoFormat2(arg1, arg2, tag, format);
   }

   static void logWarnMessage(String tag, String message) {
      LoggerFacade.logWarnMessage(tag, message);
   }

   /**
    * logWarnMessage, logWarning and logWarningMessage all end in LoggerFacade.logWarnMessage.
    */
   static void logWarning(String tag, String message) {
      LoggerFacade.logWarnMessage(tag, message);
   }

   static void logWarningMessage(String tag, String message) {
      LoggerFacade.logWarnMessage(tag, message);
   }

   static void logWarningFormat(String tag, String format, Object... args) {
      LoggerFacade.logWarningFormat(tag, format, args);
   }

   /**
    * A call whose third argument is a Throwable resolves to this overload, since Throwable is more
    * specific than Object.
    */
   static void logWarningFormat(String tag, String format, Throwable throwable, Object... args) {
      LoggerFacade.logWarningFormatThrowable(tag, format, throwable, args);
   }

   /**
    * logWarnThrowable, logWarningThrowable and logWarningException are three names for one call.
    */
   static void logWarnThrowable(String tag, String message, Throwable throwable) {
      LoggerFacade.logWarningThrowable(tag, message, throwable);
   }

   static void logWarningThrowable(String tag, String message, Throwable throwable) {
      LoggerFacade.logWarningThrowable(tag, message, throwable);
   }

   static void logWarningException(String tag, String message, Throwable throwable) {
      LoggerFacade.logWarningThrowable(tag, message, throwable);
   }

   static void logError(String tag, String message) {
      LoggerFacade.logErrorMessage(tag, message);
   }

   static void logErrorMessage(String tag, String message) {
      LoggerFacade.logErrorMessage(tag, message);
   }

   static void logErrorFormat(String tag, String format, Object... args) {
      LoggerFacade.logErrorFormat(tag, format, args);
   }

   /**
    * As with the warning pair, a Throwable in third position selects this overload over the plain
    * varargs one.
    */
   static void logErrorFormat(String tag, String format, Throwable throwable, Object... args) {
      LoggerFacade.logErrorFormatThrowable(tag, format, throwable, args);
   }

   static void logErrorThrowable(String tag, String message, Throwable throwable) {
      LoggerFacade.logErrorThrowable(tag, message, throwable);
   }

   /**
    * logErrorCause makes the same level check and errorThrowable call as the logErrorThrowable
    * used by the three names below.
    */
   static void logErrorCause(String tag, String message, Throwable throwable) {
      LoggerFacade.logErrorCause(tag, message, throwable);
   }

   static void logErrorException(String tag, String message, Throwable throwable) {
      LoggerFacade.logErrorThrowable(tag, message, throwable);
   }

   static void logException(String tag, String message, Throwable throwable) {
      LoggerFacade.logErrorThrowable(tag, message, throwable);
   }

   static void logThrowable(String tag, String message, Throwable throwable) {
      LoggerFacade.logErrorThrowable(tag, message, throwable);
   }

   /**
    * Each implementation decides its own filtering: SafeLogger checks isLoggable before
    * forwarding, while BufferingLogger forwards every call.
    */
   void debug(String tag, String message);

   void debugThrowable(String tag, String message, Throwable throwable);

   void error(String tag, String message);

   void errorThrowable(String tag, String message, Throwable throwable);

   int getLevel();

   void info(String tag, String message);

   boolean isLoggable(int level);

   /**
    * Takes the level as a number, for example 4 for info, where the other methods fix the level by
    * their name.
    */
   void logAtLevel(int level, String tag, String message);

   void setLevel(int level);

   void verbose(String tag, String message);

   void verboseThrowable(String tag, String message, Throwable throwable);

   void warn(String tag, String message);

   void warnThrowable(String tag, String message, Throwable throwable);

   void wtf(String tag, String message);

   void wtfThrowable(String tag, String message, Throwable throwable);
}
