/*
 * Closes the current Systrace section with the span's argument pairs when tracing is on for the
 * given flags. Neither path passes the name parameter on, so end sections here carry no name. It
 * uses the native tracer when one is available and otherwise logs a text message through
 * TraceMessageBuilder.
 */
package app.assistant;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

import java.io.FileOutputStream;

final public class SystraceEndWriter implements EventRecorder {
   public SystraceEndWriter() {}

   public SystraceEndWriter(int mode) {}

   @Override
   public final void recordEvent(SpanAttributes args, String name, long flags) {
      if (Systrace.isTracing(flags)) {
        String[] strings = args.args;
        int count = args.count;
        boolean trace = ObjectFactories.tracingEnabled(flags);

         if (trace) {
           if (TraceDirect.checkNative()) {
             TraceDirect.nativeEndSectionWithArgs(strings, count);
           } else {
             FileOutputStream ostream = TraceOutput.stream;
             TraceMessageBuilder builder =
                     new TraceMessageBuilder('\u0045');
             // The two separators leave an empty name field before the argument pairs are
             // appended.
             builder.builder.append('|').append('|');

             builder.appendPairs(strings, count);
             TraceMessageBuilder.log(builder);
           }
         }
      }
   }
}
