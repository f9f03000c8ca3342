/*
 * Converts health-counter codes 0 to 4 to their names and back, throwing an error built by Errors
 * for anything outside that set; INSTANCE holds no state, so the two conversions can be called in
 * any order.
 */
package com.facebook.quicklog.healthcounters.data;

import app.assistant.Errors;
import app.assistant.Preconditions2;

public final class HealthCounterKey {
  public static final int Start = 0;

  public static final int Sampled = 1;

  public static final int End = 2;

  public static final int Dropped = 3;

  public static final int LogToFalco = 4;

  public static final HealthCounterKey INSTANCE = new HealthCounterKey(0);

  public HealthCounterKey() {}

  public HealthCounterKey(final int unused) {}

  /**
   * Matching is exact and case-sensitive, so "start" throws while "Start" gives 0; a null value
   * goes to Preconditions2.checkNotNull before the switch is reached.
   */
  public final int fromName(final String value) {
    Preconditions2.checkNotNull(value, 0);
    switch (value) {
      case "LogToFalco":
        return LogToFalco;
      case "Sampled":
        return Sampled;
      case "Dropped":
        return Dropped;
      case "End":
        return End;
      case "Start":
        return Start;
      default:
        break;
    }
    throw Errors.withText("Invalid value: ", value);
  }

  /**
   * Inverse of fromName: getName(2) gives "End", and fromName("End") gives 2 again; 5 or -1
   * throws.
   */
  public final String getName(final int value) {
    switch (value) {
      case Start:
        return "Start";
      case Sampled:
        return "Sampled";
      case End:
        return "End";
      case Dropped:
        return "Dropped";
      case LogToFalco:
        return "LogToFalco";
      default:
        throw Errors.withNumber("Invalid value: ", value);
    }
  }
}
