package app.assistant;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Counts soft (non-fatal) errors by tag, so each tag is reported a bounded number of times, and
 * keeps the first one in state.
 */
public final class SoftErrorReporter {
    public static final Lazy<SoftErrorReporter> instance = LazyKt.lazy(SoftErrorReporter::new);

    public final Map errorCounts = new HashMap();
    public final SoftErrorState state = new SoftErrorState();
}
