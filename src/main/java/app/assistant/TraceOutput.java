package app.assistant;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The kernel trace marker file that text trace records are written to; stream is null where the
 * file cannot be opened for writing.
 */
public final class TraceOutput {
    public static final FileOutputStream stream = open();

    private TraceOutput() {
    }

    private static FileOutputStream open() {
        String[] paths = {"/sys/kernel/tracing/trace_marker", "/sys/kernel/debug/tracing/trace_marker"};
        for (String path : paths) {
            try {
                return new FileOutputStream(path);
            } catch (IOException | SecurityException e) {
                // Try the next location.
            }
        }
        return null;
    }
}
