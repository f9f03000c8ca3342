/*
 * Immutable tuple of four ParamEntry values, assigned to first through fourth in constructor
 * argument order.
 */
package app.assistant;

public final class ParamTuple {
  public final ParamEntry first;
  public final ParamEntry second;
  public final ParamEntry third;
  public final ParamEntry fourth;

  public ParamTuple(ParamEntry first, ParamEntry second, ParamEntry third, ParamEntry fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
