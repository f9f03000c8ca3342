/*
 * Reports QPL sampling results for markers collected in qplMarkerIds, gated by the sampled flag.
 * The flag is volatile, so a write on one thread is seen by a reader on another.
 */
package app.assistant;

import java.util.Arrays;
import java.util.Map;

public final class QplSamplingListener extends AbstractMarkerTracer {

  public final String name;
  public final Map qplMarkerIds;
  public volatile boolean sampled;

  public QplSamplingListener(String name) {
    this.name = name;
    Map map = ObjectFactories.newLinkedHashMap();
    this.qplMarkerIds = map;

  }

  @Override
  public QplSamplingResult getSamplingResult() {
    QplSamplingResult result;
    if (sampled) {
      // When sampled, the map's keys are taken in iteration order, turned into an int array and
      // copied before being returned.
      int[] intArray = JoinUtils.toIntArray(JoinUtils.toList(qplMarkerIds.keySet()));
      int length = intArray.length;
      int[] copy = Arrays.copyOf(intArray, length);
      result = new QplSamplingResult(copy, null);
    } else {
      // Otherwise the shared NOT_SAMPLED constant is returned rather than a new result.
      result = QplSamplingResult.NOT_SAMPLED;
    }
    return result;
  }

  @Override
  public String getName() {
    // Returns a fixed string whatever name the constructor was given.
    return "ParfaitQplListener";
  }
}
