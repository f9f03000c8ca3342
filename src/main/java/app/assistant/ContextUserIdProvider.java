package app.assistant;

/**
 * Reads userId from the supplier's ViewerContext on each call.
 */
public final class ContextUserIdProvider implements UserIdSource {

  public final ViewerContextSupplier provider;

  public ContextUserIdProvider(final ViewerContextSupplier provider) {
    this.provider = provider;
  }

  @Override
  public final String getUserId() {
    // A null viewerContext makes this throw NullPointerException.
    return provider.viewerContext.userId;
  }
}
