/*
 * Wraps a Logger2 so that exceptions thrown while writing through the delegate are swallowed. Each
 * write method checks its arguments outside the try, then tests its level through this class's
 * isLoggable and forwards to the delegate. The levels used are 2 verbose, 3 debug, 4 info, 5 warn,
 * 6 error and 7 wtf. Failed queries fall back to fixed answers: isLoggable returns false and
 * getLevel returns 4.
 */
package app.assistant;

public final class SafeLogger implements Logger2 {
   public final Logger2 delegate;

   public SafeLogger(Logger2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void debug(String tag, String message) {
      // Argument checks run before the try, so their failures reach the caller while the
      // delegate's do not.
      Preconditions2.checkTagMessage(tag, message);

      try {
         // This class's own isLoggable is used here, so a delegate whose check throws yields false
         // and the message is dropped.
         if (this.isLoggable(3)) {
            this.delegate.debug(tag, message);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void debugThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);

      try {
         if (this.isLoggable(3)) {
            this.delegate.debugThrowable(tag, message, throwable);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void error(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);

      try {
         if (this.isLoggable(6)) {
            this.delegate.error(tag, message);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void errorThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);

      try {
         if (this.isLoggable(6)) {
            this.delegate.errorThrowable(tag, message, throwable);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final int getLevel() {
      try {
         return this.delegate.getLevel();
      } catch (Exception e) {
         // If the delegate's getLevel throws, 4 is returned, the level that info tests.
         return 4;
      }
   }

   @Override
   public final void info(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);

      try {
         if (this.isLoggable(4)) {
            this.delegate.info(tag, message);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final boolean isLoggable(int level) {
      try {
         return this.delegate.isLoggable(level);
      } catch (Exception e) {
         // A failing check counts as not loggable, which makes every write method skip the
         // delegate.
         return false;
      }
   }

   @Override
   public final void logAtLevel(int level, String tag, String message) {
      Preconditions2.checkTagMessageNonNull(tag, message);

      try {
         // Any int level goes straight to the check: a level of 4 forwards only when the delegate
         // accepts level 4.
         if (this.isLoggable(level)) {
            this.delegate.logAtLevel(level, tag, message);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void setLevel(int level) {
      // Not inside a try, so an exception from the delegate's setLevel reaches the caller.
      this.delegate.setLevel(level);
   }

   @Override
   public final void verbose(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);

      try {
         if (this.isLoggable(2)) {
            this.delegate.verbose(tag, message);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void verboseThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessage(tag, message);
      // Checks tag and message, then checks the throwable on its own at position 2, where the
      // other throwable variants use checkTagMessageThrowable.
      Preconditions2.requireNonNullAt(throwable, 2);

      try {
         if (this.isLoggable(2)) {
            this.delegate.verboseThrowable(tag, message, throwable);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void warn(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);

      try {
         if (this.isLoggable(5)) {
            this.delegate.warn(tag, message);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void warnThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);

      try {
         if (this.isLoggable(5)) {
            this.delegate.warnThrowable(tag, message, throwable);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void wtf(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);

      try {
         // wtf needs level 7, one above the 6 that error tests.
         if (this.isLoggable(7)) {
            this.delegate.wtf(tag, message);
         }

      } catch (Exception ignored) {
      }
   }

   @Override
   public final void wtfThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);

      try {
         if (this.isLoggable(7)) {
            this.delegate.wtfThrowable(tag, message, throwable);
         }

      } catch (Exception ignored) {
      }
   }
}
