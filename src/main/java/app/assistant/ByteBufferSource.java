package app.assistant;

import kotlin.Lazy;

/** The pooled byte buffers of the image pipeline: their factory, and the streams copying through them. */
public abstract class ByteBufferSource {
    /** The {@link SourceValue} copying streams through the pool. */
    public final Lazy valueState;

    protected ByteBufferSource(Lazy valueState) {
        this.valueState = valueState;
    }

    /** A factory of pooled byte buffers. */
    public abstract ResultListener createListener();
}
