package app.assistant;

import java.util.Arrays;

/**
 * One RPC call being built: the index of the called method and its arguments, numbered from 1 as
 * in the method's declaration, encoded with {@link #hyperThrift}.
 */
public final class HyperThriftRequestBuilder {
    public final HyperThrift hyperThrift;
    public final int methodIndex;
    /** The arguments by number; slot 0 is unused. An argument that is not set stays null. */
    public Object[] args = new Object[1];

    public HyperThriftRequestBuilder(HyperThrift hyperThrift, int methodIndex) {
        this.hyperThrift = hyperThrift;
        this.methodIndex = methodIndex;
    }

    /** Sets argument number index to value. */
    public void setArg(Object value, int index) {
        if (index >= args.length) {
            args = Arrays.copyOf(args, index + 1);
        }
        args[index] = value;
    }
}
