package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.HyperThriftBase$Builder;
import com.facebook.messenger.assistant.thrift.Param;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * One RPC call being built: the index of the called method and its arguments, numbered from 1 as
 * in the method's declaration, encoded with {@link #hyperThrift} in the compact protocol.
 */
public final class HyperThriftRequestBuilder {
    public final HyperThrift hyperThrift;
    public final int methodIndex;
    /** The encoded arguments one after another; the buffer's position is the number of bytes written. */
    public final BufferState payload = new BufferState();
    /**
     * The Request's field 2: one Param per argument, its number (field 0) and the count of its
     * bytes in the payload (field 1).
     */
    public final List<Param> methodName = new ArrayList<>();
    /** What the arguments' protocol has written so far. */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final ZigZagIntegerReader protocol;

    public HyperThriftRequestBuilder(HyperThrift hyperThrift, int methodIndex) {
        this.hyperThrift = hyperThrift;
        this.methodIndex = methodIndex;
        ParserLimits limits = new ParserLimits();
        protocol = new ZigZagIntegerReader(new BinaryOutputProtocol(written), limits.stringLengthLimit_, limits.containerLengthLimit_);
        payload.buffer = ByteBuffer.allocate(0);
    }

    /** Appends argument number index: a struct, or a string. A null argument is not sent. */
    public void setArg(Object value, int index) {
        if (value == null) {
            return;
        }
        int start = written.size();
        if (value instanceof HyperThriftBase) {
            HyperThriftBase struct = (HyperThriftBase) value;
            ThriftValueWriter.write(struct, new ThriftValueWriter(hyperThrift.metadata, protocol), struct.getTypeName());
        } else {
            protocol.writeString((String) value);
        }
        ByteBuffer buffer = ByteBuffer.wrap(written.toByteArray());
        buffer.position(buffer.limit());
        payload.buffer = buffer;
        Param param = new Param(0);
        param.initFields("com.facebook.messenger.assistant.thrift.Param", HyperThriftBase$Builder.packFields(new Object[]{index, written.size() - start}));
        methodName.add(param);
    }
}
