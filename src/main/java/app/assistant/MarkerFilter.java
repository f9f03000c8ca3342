package app.assistant;

import com.facebook.systrace.Systrace;

/**
 * Mirrors markers into systrace as async sections (see AbstractMarkerTracer); it listens to every
 * marker while the QPL trace tag (4) is on, and to none otherwise.
 */
public final class MarkerFilter extends AbstractMarkerTracer {
    public MarkerFilter() {
    }

    /** The int is ignored; this builds the same listener as the no-arg constructor. */
    public MarkerFilter(int unused) {
    }

    @Override
    public QplSamplingResult getSamplingResult() {
        return Systrace.isTracing(4L) ? new QplSamplingResult(null, null) : QplSamplingResult.NOT_SAMPLED;
    }

    @Override
    public String getName() {
        return "QplSystraceListener";
    }
}
