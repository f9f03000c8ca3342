/*
 * Stateless class; both constructors do nothing, and the int argument is ignored.
 */
package app.assistant;

public final class PlaceholderHolder2 {

  public PlaceholderHolder2() {}

  public PlaceholderHolder2(int length) {}
}
