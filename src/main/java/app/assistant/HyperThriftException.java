package app.assistant;

/** A failure of the Thrift protocols: bad input, or an operation a protocol does not support. */
public class HyperThriftException extends TException {
    public HyperThriftException(String message) {
        super(message);
    }

    public HyperThriftException(Throwable cause) {
        super(cause);
    }
}
