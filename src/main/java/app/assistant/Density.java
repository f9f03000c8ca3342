/*
 * Declares a density factor plus rounding and conversions among pixel, dp and sp values.
 */
package app.assistant;

public interface Density extends DensityScope {
    float getDensity();

    int roundToPx(float f);

    float toDp(float f);

    float toDp(int i);

    float toPx(long j);

    float toPx(float f);

    long toSize(long j);

    long toSp(float f);
}
