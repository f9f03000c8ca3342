/*
 * Turns a finished marker into a one-line JSON summary and emits it when debug output is on.
 * enqueue checks QplDebugOutput or the debug flag state, then writes the verbose JSON to logcat in
 * 1000-character chunks. When file output is enabled, it also appends the non-verbose JSON as one
 * line to the configured file. buildJson assembles the object from the marker's fields and relies
 * on appendJsonArray, appendJsonObject and escapeJson for the nested parts. Both output steps lock
 * on this writer, so output from concurrent calls does not interleave.
 */
package app.assistant;

import android.util.Log;

import com.facebook.common.util.TriState;
import com.facebook.quicklog.QuickEventImpl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class QplEventWriter implements Prioritized {
    public final ExperimentGate debugFlags;
    public final SamplingPolicy samplingPolicy;
    public final List<Integer> sampledMarkerIds;
    public final Lazy nameSupplier;

    public QplEventWriter(ExperimentGate flags, SamplingPolicy sampling, Lazy nameLazy) {
        sampledMarkerIds = ObjectFactories.copyToArrayList(Arrays.asList(27792138));
        debugFlags = flags;
        nameSupplier = nameLazy;
        samplingPolicy = sampling;
    }

    /**
     * The output starts with the prefix QPLSent - followed by the JSON object, and verbose adds
     * the unique_marker_debug_id field. The event and action fields hold their numeric IDs written
     * as quoted strings.
     */
    public static String buildJson(MarkerEvent marker, Lazy nameLazy, boolean verbose) {
        StringBuilder sb = BoolOps.newBuilder("QPLSent - ");
        sb.append("{\"id\":");
        sb.append(marker.getMarkerId());
        sb.append(",");
        sb.append("\"event\":\"");
        nameLazy.get();
        sb.append(String.valueOf(marker.getMarkerId()));
        sb.append("\",");
        sb.append("\"action\":\"");
        nameLazy.get();
        sb.append(String.valueOf(((QuickEventImpl) marker).mActionId));
        sb.append("\",");

        if (verbose) {
            sb.append("\"unique_marker_debug_id\":");
            sb.append(LogHelpers.concat3("\"", null, "\""));
            sb.append(",");
        }

        sb.append("\"timestamp\":");
        sb.append(((QuickEventImpl) marker).mTimestampMs);
        sb.append(",");
        sb.append("\"duration\":");
        // The duration is truncated to whole milliseconds, so 2,499,999 ns gives 2; the exact
        // value is also written as duration_nano.
        sb.append((int) TimeUnit.NANOSECONDS.toMillis(((QuickEventImpl) marker).mDurationNanos));
        sb.append(",");
        sb.append("\"duration_nano\":");
        sb.append(((QuickEventImpl) marker).mDurationNanos);
        sb.append(",");

        appendJsonArray("tags", sb, ((QuickEventImpl) marker).mTags);
        sb.append(",");
        appendJsonArray("extra", sb, ((QuickEventImpl) marker).mAnnotations.getKeyValueList());

        // Metadata is written only once at least one entry has been added; toMap turns its
        // categories into nested objects.
        if (!marker.getMetadata().categoryKeys.isEmpty()) {
            sb.append(",");
            appendJsonObject("metadata", sb, marker.getMetadata().toMap());
        }

        // Each point becomes an object with a name, a value and optional data. The value is the
        // point time converted from nanoseconds to milliseconds, and data comes from the section's
        // flat key/value array.
        EventBuffer pb = ((QuickEventImpl) marker).mPoints;
        if (pb != null) {
            sb.append(",");
            sb.append("\"points\":[");
            boolean first = true;
            int count = pb.size;
            for (int i = 0; i < count; ++i) {
                long ts = TimeUnit.NANOSECONDS.toMillis(pb.times[i]);
                String pointName = pb.names[i];
                if (pointName == null) {
                    pointName = "";
                }
                PointData pd = pb.sections[i];
                if (!first) {
                    sb.append(',');
                } else {
                    first = false;
                }
                sb.append("{\"name\":\"").append(escapeJson(pointName)).append('"');
                sb.append(",\"value\":").append(ts);
                if (pd != null) {
                    sb.append(",\"data\":{");
                    int n = pd.count;
                    boolean firstData = true;
                    // Section data stores pairs flat, so pair j sits at indexes 2j and 2j+1, and
                    // count is the number of pairs.
                    for (int j = 0, dataIndex = 0; j < n; ++j, dataIndex += 2) {
                        String k = pd.data[dataIndex];
                        String v = pd.data[dataIndex + 1];
                        if (!firstData) {
                            sb.append(',');
                        } else {
                            firstData = false;
                        }
                        sb.append('"').append(escapeJson(k)).append("\":\"").append(escapeJson(v)).append('"');
                    }
                    sb.append("}");
                }
                sb.append("}");
            }
            sb.append("]");
        }
        return sb.toString();
    }

    /**
     * Null stays null, which StringBuilder.append writes as the text null. Backslashes are doubled
     * first, so the backslashes added by the later replacements are not doubled again.
     */
    public static String escapeJson(Object val) {
        if (val == null) {
            return null;
        }
        return val.toString()
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\b", "\\b")
                .replace("\f", "\\f")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }

    public static void appendJsonArray(String key, StringBuilder sb, List<?> arr) {
        // Every element is written as a quoted, escaped string whatever its type, and an empty
        // list gives an empty array.
        sb.append('"').append(key).append("\":[");
        boolean first = true;
        for (Object o : arr) {
            if (!first) {
                sb.append(',');
            }
            sb.append('"').append(escapeJson(o)).append('"');
            first = false;
        }
        sb.append("]");
    }

    public static void appendJsonObject(String key, StringBuilder sb, Map<?, ?> obj) {
        sb.append('"').append(key).append("\":{");
        boolean first = true;
        for (Map.Entry<?, ?> entry : obj.entrySet()) {
            if (!first) {
                sb.append(",");
            }
            Object v = entry.getValue();
            // A nested map becomes a nested object named by its key; any other value becomes a
            // quoted, escaped string.
            if (v instanceof Map) {
                appendJsonObject(entry.getKey().toString(), sb, (Map<?, ?>) v);
            } else {
                sb.append('"').append(entry.getKey()).append("\":\"").append(escapeJson(v)).append('"');
            }
            first = false;
        }
        sb.append("}");
    }

    @Override
    public int getPriority() {
        // This is the highest possible priority value, while ProcessMetadataListener returns 0.
        return Integer.MAX_VALUE;
    }

    @Override
    public void enqueue(MarkerEvent marker) {
        // Goes on only when file debug output is enabled or the debug flag reports YES; otherwise
        // no JSON is built.
        if (!QplDebugOutput.isEnabled() && debugFlags.getState() != TriState.YES) {
            return;
        }

        Lazy nLazy = nameSupplier;
        String summary = buildJson(marker, nLazy, true);

        synchronized (this) {
            String tag = "QuickPerformanceLoggerImpl";
            String payload = summary;
            int chunk = 1000;
            // Ceiling division: a 2,500-character payload gives 3 chunks, covering 0 to 1000, 1000
            // to 2000 and 2000 to 2500. Every chunk after the first is labelled ..., and an empty
            // payload logs no chunk.
            int total = (payload.length() + chunk - 1) / chunk;
            for (int idx = 0; idx < total; ++idx) {
                String label = idx > 0 ? "..." : "";
                int begin = idx * chunk;
                int finish = Math.min((idx + 1) * chunk, payload.length());
                LogHelpers.logChunk(label, payload.substring(begin, finish), tag);
            }
        }
        LoggerFacade.logWarnMessage("QuickPerformanceLoggerImpl", "EndQPLSentJson");

        if (QplDebugOutput.isEnabled()) {
            synchronized (this) {
                String path = QplDebugOutput.outputPath;
                writeFile:
                if (!path.equals("")) {
                    File f = ObjectFactories.fileFromPath(path);
                    File parent = f.getParentFile();
                    if (parent != null && !parent.exists()) {
                        if (!parent.mkdirs()) {
                            String msg = "Failed to create directory for QPL Events: ";
                            LogHelpers.logPathError(msg, parent.getPath(), "QuickPerformanceLoggerImpl");
                            break writeFile;
                        }
                        String m2 = "Created the missing directory for QPL File Events: ";
                        LogHelpers.logPathInfo(m2, parent.getPath(), "QuickPerformanceLoggerImpl");
                    }
                    try {
                        // Opens the file in append mode, so each marker adds one line instead of
                        // replacing the file.
                        FileWriter w = new FileWriter(f, true);
                        try {
                            String out = buildJson(marker, nLazy, false);
                            w.write(CommonUtils.concatTwoToString(out, "\n", ValueHelpers.newStringBuilder()));
                            w.close();
                        } catch (Throwable th) {
                            try {
                                w.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    } catch (IOException e) {
                        android.util.Log.e("QuickPerformanceLoggerImpl",
                                "Exception writing qpls to file", e);
                    }
                }
            }
            sampledMarkerIds.contains(marker.getMarkerId());
        }
    }
}
