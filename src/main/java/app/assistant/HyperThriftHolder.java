package app.assistant;

/** Holds the HyperThrift (struct types and codecs) that an RPC client encodes its requests with. */
public class HyperThriftHolder {
    public final HyperThrift hyperThrift;

    public HyperThriftHolder(HyperThrift hyperThrift) {
        this.hyperThrift = hyperThrift;
    }
}
