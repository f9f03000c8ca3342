package app.assistant;

import android.os.Trace;

import com.facebook.systrace.Systrace;

/** Opens the trace sections of the Thrift serializers; each is closed by Systrace.endSection(tag). */
public class TraceSpanBase {
    /** The serializers' trace tag. */
    public static final long TAG = 32L;

    protected TraceSpanBase() {
    }

    /** Opens a section called name when the tag traces; returns the tag to close it with. */
    public static long begin(String name) {
        if (Systrace.isTracing(TAG)) {
            Trace.beginSection(name);
        }
        return TAG;
    }
}
