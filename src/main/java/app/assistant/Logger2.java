package app.assistant;

/**
 * The static helpers consult LoggerFacade.logger, not the instance they are called through.
 */
public interface Logger2 {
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
    * Checks the given logger against the error level 6 instead of the facade's logger.
    */
   static boolean isErrorEnabled(Logger2 logger) {
      return logger.isLoggable(6);
   }

   void debug(String tag, String message);

   void debugThrowable(String tag, String message, Throwable throwable);

   void error(String tag, String message);

   void errorThrowable(String tag, String message, Throwable throwable);

   int getLevel();

   void info(String tag, String message);

   boolean isLoggable(int level);

   void logAtLevel(int level, String tag, String message);

   void setLevel(int level);

   void verbose(String tag, String message);

   void verboseThrowable(String tag, String message, Throwable throwable);

   void warn(String tag, String message);

   void warnThrowable(String tag, String message, Throwable throwable);

   void wtf(String tag, String message);

   void wtfThrowable(String tag, String message, Throwable throwable);
}
