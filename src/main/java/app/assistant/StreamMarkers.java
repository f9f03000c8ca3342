/*
 * Records a point on performance marker 878720903, named by joining the point's alignment prefix
 * with a suffix, as HyraxStreamEventHandler does with "interaction_id" and "device_context".
 */
package app.assistant;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.concurrent.TimeUnit;

public abstract class StreamMarkers {
   public static final void markPoint(QuickPerformanceLogger logger, StreamMarkerPoint point, String suffix, TimeUnit unit) {
      Preconditions2.checkParameter(logger, 0);
      logger.markerPoint(878720903, 0, CommonUtils.concatWith(point.getAlignmentPointNamePrefix(), suffix, ValueHelpers.newStringBuilder()), -1L, unit);
   }
}
