/*
 * Holds no state; both constructors do nothing, and the int argument is ignored.
 */
package app.assistant;

public final class NoopHelper extends AtomicHelperBase {
  public NoopHelper() {}

  public NoopHelper(int unused) {}
}
