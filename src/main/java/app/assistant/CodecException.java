package app.assistant;

/** Input that breaks the protocol's format (a wrong character, a bad number, a bad length...). */
public final class CodecException extends HyperThriftException {
    public CodecException(String message) {
        super(message);
    }

    public static CodecException create(String message) {
        return new CodecException(message);
    }
}
