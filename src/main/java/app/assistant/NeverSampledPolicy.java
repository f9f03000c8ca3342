/*
 * Sampling policy whose isSampled answer is always false; TraceConfig2 passes it to its sampler.
 */
package app.assistant;

import com.facebook.proxygen.SamplePolicy;

public final class NeverSampledPolicy implements SamplePolicy {
    public final TraceConfig2 owner;

    public NeverSampledPolicy(final TraceConfig2 traceConfig) {
        this.owner = traceConfig;
    }

    @Override
    public final boolean isSampled() {
        return false;
    }
}
