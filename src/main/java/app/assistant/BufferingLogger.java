/*
 * Wraps another Logger2 so that each message is sent to the delegate and also kept as a formatted
 * line in an in-memory LogBuffer of up to 1000 entries. Each logging method checks its arguments,
 * forwards to the delegate, then appends a line marked D, I, W, E, WTF or the numeric level. The
 * buffer is a ring: when it is full, the oldest line is dropped to make room. Level queries are
 * split: isLoggable asks the delegate, while getLevel and setLevel go to LoggerFacade.
 */
package app.assistant;

import java.time.format.DateTimeFormatter;

import kotlin.ExceptionsKt;

public abstract class BufferingLogger implements Logger2 {
   public final Logger2 delegate;
   /**
    * Public and not final, so it can be swapped; appendToBuffer reads it while holding the lock on
    * this, before locking the buffer itself.
    */
   public LogBuffer buffer;
   /**
    * Invoked once per appended line and cast to String; the result starts the builder for that
    * line.
    */
   public final FloatSupplier timestamp = new InitLambda(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"), 40);

   public BufferingLogger(Logger2 delegate) {
      this.delegate = delegate;
      this.buffer = new LogBuffer();
   }

   private final void appendToBuffer(String level, String tag, String message) {
      // The prefix is built as timestamp, " - ", level, "/", tag, and concatTwoToString then
      // combines it with ": " and the message, all before any lock is taken.
      String line = CommonUtils.concatTwoToString(": ", message,
            BoolOps.stringBuilderOf((String)this.timestamp.invoke()).append(" - ").append(level).append('/').append(tag));
      // Locks this, then the buffer: the outer lock fixes which LogBuffer is read, and the inner
      // one guards its indexes and size against any other code that locks the same buffer.
      synchronized(this) {
         LogBuffer logBuffer = this.buffer;
         synchronized(logBuffer) {
            Object[] entries = logBuffer.entries;
            int count = logBuffer.size;
            // With 1000 lines held and readIndex 999, slot 999 is cleared, readIndex wraps to 0
            // and count drops to 999, so the write below brings size back to 1000.
            if (count == 1000) {
               // ring buffer is full: drop the oldest entry
               int oldest = logBuffer.readIndex;
               entries[oldest] = null;
               logBuffer.readIndex = (oldest + 1) % 1000;
               logBuffer.size = 999;
               count = 999;
            } else if (count > 1000) {
               throw ValueHelpers.exceptionOf("Overflow");
            }
            // writeIndex advances modulo 1000: a write at slot 999 stores the line there and moves
            // writeIndex to 0.
            int writeIndex = logBuffer.writeIndex;
            entries[writeIndex] = line;
            logBuffer.writeIndex = (writeIndex + 1) % 1000;
            logBuffer.size = count + 1;
         }
         Preconditions2.requireNonNullAt(line, 0);
      }
   }

   @Override
   public final void debug(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);
      // The delegate is called before buffering, so if it throws, the line is not buffered.
      this.delegate.debug(tag, message);
      this.appendToBuffer("D", tag, message);
   }

   @Override
   public final void debugThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);
      this.delegate.debugThrowable(tag, message, throwable);
      // Kotlin's stackTraceToString turns the throwable into text, which goes with the message and
      // " - " to concatThree, so the buffered line carries the whole trace while the delegate
      // receives the Throwable itself.
      String stackTrace = ExceptionsKt.stackTraceToString(throwable);
      this.appendToBuffer("D", tag, StringUtils.concatThree(message, " - ", stackTrace));
   }

   @Override
   public final void error(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);
      this.delegate.error(tag, message);
      this.appendToBuffer("E", tag, message);
   }

   @Override
   public final void errorThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);
      this.delegate.errorThrowable(tag, message, throwable);
      String stackTrace = ExceptionsKt.stackTraceToString(throwable);
      this.appendToBuffer("E", tag, StringUtils.concatThree(message, " - ", stackTrace));
   }

   /**
    * Reads the level from the shared LoggerFacade.logger, not from the delegate; isLoggable below
    * asks the delegate instead.
    */
   @Override
   public final int getLevel() {
      return LoggerFacade.logger.getLevel();
   }

   @Override
   public final void info(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);
      this.delegate.info(tag, message);
      this.appendToBuffer("I", tag, message);
   }

   @Override
   public final boolean isLoggable(int level) {
      return this.delegate.isLoggable(level);
   }

   @Override
   public final void logAtLevel(int level, String tag, String message) {
      Preconditions2.checkTagMessageNonNull(tag, message);
      this.delegate.logAtLevel(level, tag, message);
      // The numeric level itself, such as "4", stands where the other methods put a letter code.
      this.appendToBuffer(String.valueOf(level), tag, message);
   }

   /**
    * Goes through LoggerFacade.setLogLevel, which applies the level to the facade's current logger
    * rather than directly to this delegate.
    */
   @Override
   public final void setLevel(int level) {
      LoggerFacade.setLogLevel(level);
   }

   @Override
   public final void verbose(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);
      this.delegate.verbose(tag, message);
      this.appendToBuffer("V", tag, message);
   }

   @Override
   public final void verboseThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);
      this.delegate.verboseThrowable(tag, message, throwable);
      String stackTrace = ExceptionsKt.stackTraceToString(throwable);
      this.appendToBuffer("V", tag, StringUtils.concatThree(message, " - ", stackTrace));
   }

   @Override
   public final void warn(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);
      this.delegate.warn(tag, message);
      this.appendToBuffer("W", tag, message);
   }

   @Override
   public final void warnThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);
      this.delegate.warnThrowable(tag, message, throwable);
      String stackTrace = ExceptionsKt.stackTraceToString(throwable);
      this.appendToBuffer("W", tag, StringUtils.concatThree(message, " - ", stackTrace));
   }

   @Override
   public final void wtf(String tag, String message) {
      Preconditions2.checkTagMessage(tag, message);
      this.delegate.wtf(tag, message);
      this.appendToBuffer("WTF", tag, message);
   }

   @Override
   public final void wtfThrowable(String tag, String message, Throwable throwable) {
      Preconditions2.checkTagMessageThrowable(tag, message, throwable);
      this.delegate.wtfThrowable(tag, message, throwable);
      String stackTrace = ExceptionsKt.stackTraceToString(throwable);
      this.appendToBuffer("WTF", tag, StringUtils.concatThree(message, " - ", stackTrace));
   }
}
