/*
 * Base for loggers that address instances of a single QuickPerformanceLogger marker by a string
 * key: markerIdFor maps the key to an instance id, and the annotate and point helpers forward to
 * the logger with that id.
 */
package app.assistant;

import android.text.TextUtils;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.zip.CRC32;

public abstract class BaseMarkerLogger {
  public static AppVersionInfo appVersionInfo;
  public final int markerId;
  /**
   * Taken from QplProvider.logger when the object is built, so a logger placed in the provider
   * later is not seen.
   */
  public QuickPerformanceLogger markerLogger;
  /**
   * False after construction, which makes markerIdFor return 0 for every key until it is set.
   */
  public boolean hashMarkerIds;
  /**
   * Read and cleared by AssistantInteractionLogger to tell a cold start from a warm one.
   */
  public boolean firstInteraction = true;

  public BaseMarkerLogger(int markerId) {
    this.markerId = markerId;
    boolean enabled = QplConfig.enabled;
    this.markerLogger = QplProvider.logger;
    this.hashMarkerIds = false;
  }

  /**
   * Hashes the key's bytes, in the platform default charset, with CRC32, inverts all bits and
   * keeps the low 32. For example, a CRC of 0x0000000F becomes int -16. A null or empty key, and
   * any key while hashing is off, gives 0.
   */
  public final int markerIdFor(String str) {
    int i = 0;
    if (this.hashMarkerIds && !TextUtils.isEmpty(str)) {
      CRC32 crc32 = new CRC32();
      crc32.update(str.getBytes());
      i = (int) (~crc32.getValue());
    }
    return i;
  }

  public final void annotateBoolean(AnnotationKey annotationKey, String str) {
    this.markerLogger.markerAnnotate(this.markerId, markerIdFor(str), annotationKey.getExtraName(), false);
  }

  public final void annotateInt(AnnotationKey annotationKey, String str, int i) {
    this.markerLogger.markerAnnotate(this.markerId, markerIdFor(str), annotationKey.getExtraName(), i);
  }

  public final void annotateString(AnnotationKey annotationKey, String str, String str2) {
    this.markerLogger.markerAnnotate(this.markerId, markerIdFor(str), annotationKey.getExtraName(), str2);
  }

  public final void markPoint(PointKey pointKey, String str) {
    this.markerLogger.markerPoint(this.markerId, markerIdFor(str), pointKey.getPointName());
  }
}
