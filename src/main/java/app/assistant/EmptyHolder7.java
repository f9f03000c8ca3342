/*
 * Stateless class; the int constructor ignores its argument and delegates to the no-argument one.
 */
package app.assistant;

public final class EmptyHolder7 {

  public EmptyHolder7() {
  }

  public EmptyHolder7(int $constructor_marker) {
    this();
  }
}
