package app.assistant;

/**
 * Several detail providers as one (TracingRunnables.listener): the most detailed level of its
 * members, as CompositeTraceListener does for sinks.
 */
public final class ChainedTraceListener implements EntryProvider {
  public final EntryProvider[] providers;

  public ChainedTraceListener(EntryProvider... providers) {
    this.providers = providers;
  }

  @Override
  public TraceDetail getEntry() {
    TraceDetail level = TraceDetail.NONE;
    for (EntryProvider provider : providers) {
      TraceDetail entry = provider.getEntry();
      if (entry == TraceDetail.FINE) {
        return TraceDetail.FINE;
      }
      if (entry == TraceDetail.COARSE) {
        level = TraceDetail.COARSE;
      }
    }
    return level;
  }
}
