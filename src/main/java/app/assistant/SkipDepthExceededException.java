/*
 * Unchecked exception that HyperThriftCodec catches around Thrift reads and writes; the int
 * constructor ignores its argument and sets no message.
 */
package app.assistant;

public class SkipDepthExceededException extends RuntimeException {
    public static final long serialVersionUID = 1;

    public SkipDepthExceededException() {
        super();
    }

    public SkipDepthExceededException(int i) {
    }

    public SkipDepthExceededException(String message) {
        super(message);
    }

    public SkipDepthExceededException(Throwable cause) {
        super(cause);
    }
}
