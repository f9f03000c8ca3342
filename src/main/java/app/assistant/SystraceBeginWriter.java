/*
 * Opens a Systrace section with the given name and the span's argument pairs, but only when
 * tracing is on for the flags. It uses the native tracer when one is available and otherwise logs
 * a text trace message built by TraceMessageBuilder.
 */
package app.assistant;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.TraceDirect;

import java.io.FileOutputStream;

final public class SystraceBeginWriter implements EventRecorder {
  public SystraceBeginWriter() {}

  public SystraceBeginWriter(int mode) {}

  @Override
  public final void recordEvent(SpanAttributes attrs, String name, long flags) {
    // Both checks must pass for the same flags: Systrace.isTracing here and tracingEnabled below.
    if (Systrace.isTracing(flags)) {
    String[] args = attrs.args;
    int count = attrs.count;
    boolean trace = ObjectFactories.tracingEnabled(flags);

      if (trace) {
        if (TraceDirect.checkNative()) {
          TraceDirect.nativeBeginSectionWithArgs(name, args, count);
        } else {
          FileOutputStream ostream = TraceOutput.stream;
          TraceMessageBuilder builder =
              TraceMessageBuilder.create(name,
              '\u0042');

        builder.appendPairs(args, count);
        TraceMessageBuilder.log(builder);
      }
    }
   }
 }
}
