/*
 * Fans section events out to several sinks. getLevel reports the most detailed level any sink asks
 * for, and begin and end events go only to sinks whose own level, asked afresh on each event, is
 * not NONE.
 */
package app.assistant;

public final class CompositeTraceListener implements TraceSink {
  public final TraceSink[] listeners;

  public CompositeTraceListener(TraceSink... listeners) {
    this.listeners = listeners;
  }

  @Override
  public TraceDetail getLevel() {
    // FINE ends the scan at once, COARSE is kept and NONE is skipped, so {NONE, COARSE} gives
    // COARSE and an empty array gives NONE.
    TraceDetail level = TraceDetail.NONE;
    TraceSink[] listeners = this.listeners;
    int length = listeners.length;
    for (int i = 0; i < length; i++) {
      TraceSink entry = listeners[i];
      switch (entry.getLevel()) {
        case FINE:
          level = TraceDetail.FINE;
          return level;
        case COARSE:
          level = TraceDetail.COARSE;
          break;
        case NONE:
        default:
          continue;
      }
    }
    return level;
  }

  @Override
  public void onSectionBegin(TraceContext id) {
    for (TraceSink entry : listeners) {
      if (entry.getLevel() != TraceDetail.NONE) {
        entry.onSectionBegin(id);
      }
    }
  }

  @Override
  public void onSectionEnd(TraceContext id) {
    for (TraceSink entry : listeners) {
      if (entry.getLevel() != TraceDetail.NONE) {
        entry.onSectionEnd(id);
      }
    }
  }
}
