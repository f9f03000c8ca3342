package app.assistant;

/**
 * Stateless argument whose resolve returns itself; the int constructor ignores its argument.
 */
public final class ZeroResult implements ArgsSerializable {
  public ZeroResult() {
  }

  @Override
  public final ZeroResult resolve() {
    return this;
  }

  public ZeroResult(final int ignored) {
  }
}
