/*
 * Holds string and container length limits, both fixed at -1, and builds readers over an input
 * stream that use them.
 */
package app.assistant;

import java.io.InputStream;
import java.io.Serializable;

public final class ParserLimits implements Serializable {
    public final long containerLengthLimit_;
    public final long stringLengthLimit_;

    public ParserLimits() {
        this.containerLengthLimit_ = -1;
        this.stringLengthLimit_ = -1;
    }

    /**
     * The protocol reads straight from the stream with no buffer; the reader gets the string limit
     * before the container limit.
     */
    public static TProtocolReader createParser(ParserLimits parserLimits, InputStream inputStream) {
        BinaryOutputProtocol protocol = new BinaryOutputProtocol(0, 0);
        protocol.buffer = null;
        protocol.inputStream = inputStream;
        return new ZigZagIntegerReader(protocol, parserLimits.stringLengthLimit_, parserLimits.containerLengthLimit_);
    }
}
