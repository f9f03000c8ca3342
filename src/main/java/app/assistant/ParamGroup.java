/*
 * Immutable group of four ConfigParamSpec values, stored as first through fourth in the order the
 * constructor receives them.
 */
package app.assistant;

public final class ParamGroup {
  public final ConfigParamSpec first;
  public final ConfigParamSpec second;
  public final ConfigParamSpec third;
  public final ConfigParamSpec fourth;

  public ParamGroup(
      ConfigParamSpec first,
      ConfigParamSpec second,
      ConfigParamSpec third,
      ConfigParamSpec fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
