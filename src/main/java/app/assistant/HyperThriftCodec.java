/*
 * Converts between Thrift-encoded bytes and HyperThriftBase objects by type name. deserialize
 * reads the buffer's bytes with a ThriftValueReader built from the given HyperThrift's metadata
 * and lookup and a parser bounded by default ParserLimits. serializeToBuffer gets the bytes from
 * HyperThriftSerializerCache and returns them in a direct buffer. A SkipDepthExceededException in
 * either direction comes back wrapped in a runtime error.
 */
package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class HyperThriftCodec {
    public static HyperThriftBase deserialize(HyperThrift hyperThrift, String typeName, ByteBuffer byteBuffer) {
        ParserLimits parserLimits = new ParserLimits();
        try {
            ByteBuffer emptyBuffer = EmptyBuffers.EMPTY;
            byte[] bytes;
            // The backing array is used as-is only when the buffer spans its whole array from
            // index 0; a buffer at position 4, for example, copies just its remaining bytes, so
            // nothing outside the view is parsed.
            if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0 && byteBuffer.position() == 0 && byteBuffer.limit() == byteBuffer.capacity()) {
                bytes = byteBuffer.array();
            } else {
                // Reading through a duplicate leaves the caller's buffer position and limit
                // unchanged.
                ByteBuffer duplicate = byteBuffer.duplicate();
                bytes = new byte[duplicate.remaining()];
                duplicate.get(bytes);
            }
            TransportFactory transportFactory = BinaryOutputProtocol.FACTORY;
            return ThriftValueReader.read(new ThriftValueReader(hyperThrift.metadata, hyperThrift.lookup, ParserLimits.createParser(parserLimits, new ByteArrayInputStream(bytes))), typeName);
        } catch (SkipDepthExceededException e) {
            throw ObjectFactories.runtimeErrorWithCause("Failed to deserialize payload", e);
        }
    }

    public static ByteBuffer serializeToBuffer(HyperThriftBase hyperThriftBase, String typeName) {
        byte[] bytes;
        try {
            // serializeToBytes may rethrow an undeclared IOException
            if (false) {
                throw (IOException) null;
            }
            bytes = HyperThriftSerializerCache.serializeToBytes(hyperThriftBase, typeName);
        } catch (SkipDepthExceededException e) {
            throw ObjectFactories.runtimeErrorFrom(e);
        } catch (IOException e2) {
            throw ObjectFactories.runtimeErrorFrom(e2);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        ((Buffer) buffer).flip();
        return buffer;
    }

    /** The same as serializeToBuffer. */
    public static ByteBuffer serialize(HyperThriftBase hyperThriftBase, String typeName) {
        return serializeToBuffer(hyperThriftBase, typeName);
    }
}
