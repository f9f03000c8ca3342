/*
 * Immutable holder of four int levels, each set once by the constructor in the order high, mid,
 * low, default.
 */
package com.facebook.distribgw.client;

public class DGWPersonalizationProperty {
  public final int HIGH;
  public final int MID;
  public final int LOW;
  public final int DEFAULT;

  public DGWPersonalizationProperty(int high, int mid, int low, int default_p) {
    this.HIGH = high;
    this.MID = mid;
    this.LOW = low;
    this.DEFAULT = default_p;
  }

  /**
   * Prints the fields with no spaces, for example (3, 2, 1, 0) gives
   * {HIGH:3,MID:2,LOW:1,DEFAULT:0}.
   */
  @Override
  public String toString() {
    StringBuilder buffer = new StringBuilder();
    buffer.append("{").append("HIGH:").append(HIGH)
        .append(",MID:").append(MID)
        .append(",LOW:").append(LOW)
        .append(",DEFAULT:").append(DEFAULT).append("}");
    return buffer.toString();
  }
}
