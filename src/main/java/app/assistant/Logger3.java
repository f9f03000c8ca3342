package app.assistant;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes one text trace record to the trace marker file; without the file the record is dropped.
 */
public final class Logger3 {
    private Logger3() {
    }

    public static void log(String record) {
        FileOutputStream stream = TraceOutput.stream;
        if (stream == null) {
            return;
        }
        try {
            // One write per record, so records from several threads do not interleave.
            synchronized (stream) {
                stream.write(record.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            Log.w("Systrace", "Failed to write trace record", e);
        }
    }
}
