/*
 * Immutable wrapper that gives a single String name its own type.
 */
package app.assistant;

public final class NamedKey {
  public final String name;

  public NamedKey(String name) {
    this.name = name;
  }
}
