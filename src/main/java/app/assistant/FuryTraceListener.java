package app.assistant;

/**
 * The trace listener of the native StellaFury library (loaded by FuryInitializer first): the
 * library tells the detail level it wants and gets each section's begin and end.
 */
public final class FuryTraceListener implements EntryProvider, TraceSink {

  @Override
  public TraceDetail getEntry() {
    return getLevel();
  }

  @Override
  public TraceDetail getLevel() {
    int value = nativeGetLevel();
    for (TraceDetail level : TraceDetail.values()) {
      if (level.value() == value) {
        return level;
      }
    }
    return TraceDetail.NONE;
  }

  @Override
  public void onSectionBegin(TraceContext context) {
    nativeOnSectionBegin(context.getTag());
  }

  @Override
  public void onSectionEnd(TraceContext context) {
    nativeOnSectionEnd(context.getTag());
  }

  private static native int nativeGetLevel();

  private static native void nativeOnSectionBegin(String tag);

  private static native void nativeOnSectionEnd(String tag);
}
