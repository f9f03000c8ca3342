/*
 * Annotates each marker with the age of the process and a set of string pairs. enqueue measures
 * the time since process start on both the uptime clock and the elapsed-realtime clock. It then
 * copies every entry of extraData into the marker's annotations. The constructor keeps the map it
 * is given, so entries added to extraData later also appear on later markers.
 */
package app.assistant;

import android.os.SystemClock;

import com.facebook.quicklog.QuickEventImpl;

import java.util.Iterator;
import java.util.Map;

public final class ProcessMetadataListener implements Prioritized {

  public final ConstantSeed serviceInfo;
  public final Map extraData;

  public ProcessMetadataListener() {
    this(null, ObjectFactories.newHashMap());
  }

  public ProcessMetadataListener(ConstantSeed serviceInfo, Map extraData) {
    this.extraData = extraData;
    this.serviceInfo = serviceInfo;
  }

  @Override
  public int getPriority() {
    return 0;
  }

  @Override
  public void enqueue(MarkerEvent marker) {
    Preconditions2.checkNotNullParameter(marker, 0);

    // Uptime leaves out deep sleep and elapsed realtime counts it, so the two values differ once
    // the device has slept.
    long uptime = SystemClock.uptimeMillis()
            - android.os.Process.getStartUptimeMillis();
    // The cast requires the marker to be a QuickEventImpl; any other MarkerEvent fails here with a
    // ClassCastException.
    QuickEventImpl mutable = (QuickEventImpl) marker;
    AnnotationStore extra = mutable.mAnnotations;

    extra.putLong("process_uptime_ms", uptime);

    extra.putLong(
            "process_elapsed_realtime_ms",
            SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime());

    Iterator mapIter = CommonUtils.entryIterator(this.extraData);

    while (mapIter.hasNext()) {
      Map.Entry entry = MiscUtils.nextEntry(mapIter);
      String key = CommonHelpers.entryKey(entry);
      String val = ValueHelpers.entryValueString(entry);
      extra.putString(key, val);
    }
  }
}
