package app.assistant;

/**
 * Token with no state; both constructors do nothing, and the int argument is ignored.
 */
public final class ListenerToken {
  public ListenerToken() {
  }

  public ListenerToken(final int ignored) {
  }
}
