/*
 * When the class is initialized, loads the StellaFury native library and installs one
 * FuryTraceListener twice: as the EntryProvider that TracingRunnables and Tracer2 read the trace
 * level from, and as the TraceSink that Tracer2 notifies on section begin and end.
 */
package app.assistant;

import android.os.Trace;

import com.facebook.systrace.Systrace;

public abstract class FuryInitializer {
  static {
    NativeLibLoader.loadLibrary("StellaFury");

    FuryTraceListener traceListener = null;
    Trace.beginSection("FuryInitializer");
    try {
      LoggerFacade.logDebugMessage("StellaFury", "Initializing Fury...");
      traceListener = new FuryTraceListener();
      // Reads Systrace's static state so that the class is initialized
      String[][] systraceState = Systrace.argumentBuffers;
      TraceRegistry2.register(traceListener);

      EntryProvider[] es = {traceListener};
      ChainedTraceListener listener2 = new ChainedTraceListener(es);
      // An existing listener is kept by building a chain with it first and the new one second,
      // rather than overwriting it; Tracer2.listener is handled the same way below.
      if (TracingRunnables.listener != null) {
        EntryProvider[] es2 = {TracingRunnables.listener, listener2};
        TracingRunnables.listener = new ChainedTraceListener(es2);
      } else {
        TracingRunnables.listener = listener2;
      }
      TraceSink[] es4 = {traceListener};
      CompositeTraceListener listener3 = new CompositeTraceListener(es4);
      if (Tracer2.listener != null) {
        TraceSink[] es5 = {Tracer2.listener, listener3};
        Tracer2.listener = new CompositeTraceListener(es5);
      } else {
        Tracer2.listener = listener3;
      }
    } finally {
      Trace.endSection();
    }
  }
}
