/*
 * Wraps a runnable in a RequestContextRunnable that carries a section begun and closed at once,
 * but only when tracing is on and the runnable is not already a TracedRunnable; otherwise it
 * returns the runnable unchanged.
 */
package app.assistant;

public abstract class TracingRunnables {
  public static volatile EntryProvider listener;

  public static Runnable wrapRunnable(final Runnable runnable, String tag) {
    EntryProvider entry = listener;
    TraceDetail level;
    if (entry == null || (level = entry.getEntry()) == null) {
      level = TraceDetail.NONE;
    }
    if (level != TraceDetail.NONE && runnable instanceof TracedRunnable == false) {
      RequestContextRunnable wrapped = new RequestContextRunnable(runnable);
      TraceContext context = Tracer2.beginSection(tag, 0);
      context.close();
      wrapped.context = context;
      return wrapped;
    }
    return runnable;
  }

}
