package app.assistant;

/** A failure while writing or reading a Thrift value. */
public class TException extends RuntimeException {
    public TException(String message) {
        super(message);
    }

    public TException(Throwable cause) {
        super(cause);
    }

    public TException(String message, Throwable cause) {
        super(message, cause);
    }
}
