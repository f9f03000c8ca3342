/*
 * Immutable pair of int levels; toString prints, for example, {HIGH:5, MID:2}, with a space after
 * the comma.
 */
package com.facebook.distribgw.client;

public class DGWPersonalizationThreshold {
  public final int HIGH;
  public final int MID;

  public DGWPersonalizationThreshold(int high, int mid) {
    this.HIGH = high;
    this.MID = mid;
  }

  @Override
  public String toString() {
    return "{" + "HIGH:" + HIGH +
        ", MID:" + MID +
        '}';
  }
}
