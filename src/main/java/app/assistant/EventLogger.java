package app.assistant;

public final class EventLogger {
  public String tag;
  public String eventName;
  public String source;
  public final ScopedProvider stateFlow = LazyValueFactory.provider(ProviderKeys.eventLoggerKey);

  /** The interaction that later events belong to when they name none; null clears it. */
  public final void setCurrentId(String interactionId) {
    this.source = interactionId;
  }

  public static final void log(InvocationType invocationType, EventLogger eventLogger, String source, String tag, String eventName, String requestId, String flowName, String invocationSource) {
    logEvent(invocationType, eventLogger, source, tag, eventName, requestId, flowName, invocationSource);
  }

  public static final void logFlowEvent(InvocationType invocationType, EventLogger eventLogger, String source, String tag, String eventName, String requestId, String flowName, String invocationSource) {
    logEvent(invocationType, eventLogger, source, tag, eventName, requestId, flowName, invocationSource);
  }

  public static final void logErrorEvent(EventLogger eventLogger, String tag, String source, String eventName, String requestId, String flowName, String invocationSource) {
    logEventSimple(eventLogger, tag, source, eventName, requestId, flowName, invocationSource);
  }

  public static final void logFailure(EventLogger eventLogger, String tag, String source, String eventName, String requestId, String flowName, String invocationSource) {
    logEventSimple(eventLogger, tag, source, eventName, requestId, flowName, invocationSource);
  }

  /**
   * Queues an event for logging; logs an error if it could not be queued.
   */
  public static final void logEvent(InvocationType invocationType, EventLogger eventLogger, String source, String tag, String eventName, String requestId, String flowName, String invocationSource) {
    // Posting only queues the event; false means it was never queued, and that is logged rather
    // than thrown.
    if (!BackgroundTasks.post(new HeadsetSuccessEvent(
        invocationType
        , eventLogger
        , eventName, source, tag, requestId, invocationSource, flowName))) {
      Logger2.logErrorMessage("EventLogger", TextOps.join("Failed logging ", eventName, Factories.newStringBuilder()));
    }
  }

  /**
   * Same as logEvent, but posts a HeadsetFailureEvent and takes no invocation type.
   */
  public static final void logEventSimple(EventLogger eventLogger, String tag, String source, String eventName, String requestId
          , String flowName, String invocationSource) {
    if (!BackgroundTasks.post(new HeadsetFailureEvent(
            eventLogger, eventName, tag, source, requestId, flowName, invocationSource))) {
      Logger2.logErrorMessage("EventLogger", TextOps.join("Failed logging ", eventName, Factories.newStringBuilder()));
    }
  }

  /**
   * Queues eventName (a NUX step shown, say) as an event of the current interaction, with the
   * request and flow it belongs to when known; the stream and interaction ids are this logger's.
   */
  public final void logEvent(String eventName, String requestId, String flowName) {
    logEvent(null, this, null, null, eventName, requestId, flowName, null);
  }
}
