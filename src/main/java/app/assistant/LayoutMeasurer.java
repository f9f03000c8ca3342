/*
 * Measures a MeasureInput under a long argument, returning a PackedSize.
 */
package app.assistant;

public interface LayoutMeasurer extends Matcher2 {
    PackedSize measure(MeasureInput measureInput, long j);
}
