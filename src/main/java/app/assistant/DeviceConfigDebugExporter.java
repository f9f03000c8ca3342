/*
 * Writes a caller-supplied report into a named file inside a device_config_debug folder under the
 * app's files directory, optionally preceded by a prefix line, then logs the file's canonical path
 * at debug and warning level. Any IOException is caught, passed to ConfigDiagnostics with the
 * context and logged, so callers never see a failure.
 */
package app.assistant;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

// Debug helper that writes export content to a file under the app's files directory.
public final class DeviceConfigDebugExporter {
  public final Context appContext;
  public final ConfigStorage storage;

  public DeviceConfigDebugExporter(Context appContext, ConfigStorage storage) {
    this.appContext = appContext;
    this.storage = storage;
  }

  public final void exportToFile(String report, String filename, String pathPrefix) {
    try {
      File exportDir = ObjectFactories.childFile(appContext.getFilesDir(), "device_config_debug");
      // The mkdirs result is ignored: an existing folder is fine, and a folder that cannot be made
      // surfaces as an IOException when the stream opens below.
      exportDir.mkdirs();
      File file = ObjectFactories.childFile(exportDir, filename);
      try (FileOutputStream fileOutputStream = new FileOutputStream(file);
          OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream)) {
        // With a null prefix the file holds only the report.
        if (pathPrefix != null) {
          writer.write(CommonUtils.concatTwoToString(pathPrefix, "\n", ValueHelpers.newStringBuilder()));
        }
        writer.write(report);
        writer.close();
      }

      String str = file.getCanonicalPath();
      LoggerFacade.logDebugFormat(str, "DeviceConfigClientDebugHelper", "Wrote export content to %s");

      LoggerFacade.logWarningFormat("DeviceConfigClientDebugHelper",
              "##Maui##: Wrote export content to %s", file.getCanonicalPath());
    } catch (IOException e) {
      ConfigDiagnostics.report(appContext, e);
      LoggerFacade.logWarningFormat("DeviceConfigClientDebugHelper",
              "##Maui##: Exception while writing export content.", e);
    }
  }
}
