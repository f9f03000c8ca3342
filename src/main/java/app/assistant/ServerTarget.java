/*
 * Three server targets with explicit int values 0, 1 and 2.
 */
package app.assistant;

public enum ServerTarget {
  Erlang(0),
  WWW(1),
  IGServer(2),
  ;

  public final int value;

  ServerTarget(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
