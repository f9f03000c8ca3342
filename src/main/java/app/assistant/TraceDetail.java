/*
 * Trace detail levels, most detailed first, with codes 0 to 2.
 */
package app.assistant;

public enum TraceDetail {
 FINE(0),
 COARSE(1),
 NONE(2);

 public final int mValue;

 private TraceDetail(int value) {
   this.mValue = value;
 }

 public int value() {
   return this.mValue;
 }
}
