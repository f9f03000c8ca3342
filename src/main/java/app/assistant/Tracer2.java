/*
 * Opens and resumes trace sections on the current thread. Both entry points read the level from
 * TracingRunnables.listener, and NONE or a missing listener returns UnsetPoint.INSTANCE without
 * pushing anything. Otherwise, unless the level is FINE, an open section on this thread is reused
 * as a TraceContextWrapper; in the other cases a new TraceSection is created and pushed.
 * TracedAsyncTask shows the order: begin on the calling thread and close at once, then resume on
 * the worker and close again when done.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicReference;

public final class Tracer2 {
  public static volatile TraceSink listener;
  public static final Tracer2 INSTANCE = new Tracer2(0);
  public static final AtomicReference<TraceStack> stackRef =
      new AtomicReference<>(new TraceStack(INSTANCE));

  public Tracer2() {}

  public static TraceContext resumeSection(TraceContext context, int flags) {
    String tag = context.getTag();
    if (tag == null) throw StringUtil.newIllegalArgumentException("%s cannot be null.", new Object[]{"tag"});
    TraceStack threadStates = stackRef.get();
    // Unwrapping lets a handle returned for a reused section be resumed like the section itself.
    TraceContext context2 = context instanceof TraceContextWrapper ?
        ((TraceContextWrapper) context)
            .delegate :
        context;
    if (context2 instanceof TraceSection == false) {
      // A context that is not a TraceSection starts a fresh section under its tag through
      // beginSection.
      return beginSection(context2.getTag(), flags);
    }
    EntryProvider entry = TracingRunnables.listener;
    TraceDetail level;
    if (entry == null || (level = entry.getEntry()) == null) {
      level = TraceDetail.NONE;
    }
    if (level == TraceDetail.NONE) return UnsetPoint.INSTANCE;
    TraceStackArray state = stackRef.get().stack.get();
    TraceSection section = null;
    if (state != null && state.size != 0) {
      Object[] elements = state.elements;
      int last = state.size - 1;
      section = (TraceSection) elements[last];
    }
    if (section != null && level != TraceDetail.FINE && context2.isSameSection(section))
      return new TraceContextWrapper(section);
    // The resumed section becomes a child of the passed context with mask 1 and goes on this
    // thread's stack.
    section = TraceStack.createSection((TraceSection) context2, threadStates, tag,
        1, flags);
    TraceStack.push(section, threadStates);
    return section;
  }

  public static TraceContext beginSection(String tag, int flags) {
    if (tag == null) {
      throw StringUtil.newIllegalArgumentException(
          "%s cannot be null.", new Object[]{"tag"});
    }

    EntryProvider traceCtx = TracingRunnables.listener;
    TraceDetail detailLevel;
    if (traceCtx == null || (detailLevel = traceCtx.getEntry()) == null) {
      detailLevel = TraceDetail.NONE;
    }

    if (detailLevel == TraceDetail.NONE) {
      return UnsetPoint.INSTANCE;
    }

    TraceStack threadStates = stackRef.get();
    TraceStackArray state = threadStates.stack.get();
    TraceSection section = null;
    if (state != null && state.size != 0) {
      Object[] elements = state.elements;
      int last = state.size - 1;
      section = (TraceSection) elements[last];
    }
    if (section != null) {
      TraceDetail level2;
      EntryProvider traceCtx2 = TracingRunnables.listener;
      if (traceCtx2 == null || (level2 = traceCtx2.getEntry()) == null) {
        level2 = TraceDetail.NONE;
      }
      // Under COARSE, nested begins reuse the open top section, so only FINE records each nesting
      // level.
      if (level2 != TraceDetail.FINE) {
        return new TraceContextWrapper(section);
      }
    }
    threadStates = stackRef.get();
    state = threadStates.stack.get();
    TraceSection parentSection;
    if (state != null && state.size != 0) {
      Object[] elements2 = state.elements;
      int last2 = state.size - 1;
      parentSection = (TraceSection) elements2[last2];
    } else {
      parentSection = null;
    }
    // The new section is a child of the current top, or a root when the stack is empty, and gets
    // mask 3.
    TraceSection section2 = TraceStack.createSection(parentSection, threadStates, tag, 3, flags);
    TraceStack.push(section2, threadStates);
    return section2;
  }

  public Tracer2(int ignored) {}
}
