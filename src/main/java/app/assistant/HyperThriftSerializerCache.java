/*
 * Lazily builds one HyperThrift from the application's assets and reuses its metadata to write
 * HyperThriftBase values by type name. serializeToString writes through a JsonCodec and returns
 * text. serializeToBytes writes through a ZigZagIntegerReader bounded by the default ParserLimits
 * string and container limits and returns bytes. The first getSerializer call needs AppContext to
 * supply a context. serializeToBytes rethrows any failure unchanged, checked IOException included,
 * without declaring it.
 */
package app.assistant;

import android.content.res.AssetManager;

import com.facebook.hyperthrift.HyperThriftBase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class HyperThriftSerializerCache {
    public static HyperThrift cachedSerializer;

    public static synchronized HyperThrift getSerializer() {
        HyperThrift hyperThrift;
        // The method is already synchronized on the class, so this block takes the same lock
        // again. The null check and the store run under it, so concurrent first calls build a
        // single HyperThrift.
        synchronized (HyperThriftSerializerCache.class) {
            hyperThrift = cachedSerializer;
            if (hyperThrift == null) {
                AssetManager assets = AppContext.getContext().getAssets();
                hyperThrift = new HyperThrift(assets);
                cachedSerializer = hyperThrift;
            }
        }
        return hyperThrift;
    }

    public static String serializeToString(HyperThriftBase hyperThriftBase, String typeName) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BinaryOutputProtocol transport = new BinaryOutputProtocol(stream);
        JsonCodec protocol = new JsonCodec(transport);
        ThriftMetadata metadata = getSerializer().metadata;
        ThriftValueWriter.write(hyperThriftBase, new ThriftValueWriter(metadata, protocol), typeName);
        stream.close();
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        return stream.toString();
    }

    public static byte[] serializeToBytes(HyperThriftBase hyperThriftBase, String typeName) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ParserLimits parserLimits = new ParserLimits();
            BinaryOutputProtocol transport = new BinaryOutputProtocol(stream);
            long stringLengthLimit_ = parserLimits.stringLengthLimit_;
            long containerLengthLimit_ = parserLimits.containerLengthLimit_;
            ZigZagIntegerReader protocol = new ZigZagIntegerReader(transport, stringLengthLimit_, containerLengthLimit_);
            ThriftMetadata metadata = getSerializer().metadata;
            ThriftValueWriter.write(hyperThriftBase, new ThriftValueWriter(metadata, protocol), typeName);
            stream.close();
            return stream.toByteArray();
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword is here only because Java needs the
            // catch block to end in a throw or return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable, checked or not, propagates as-is
        // with no wrapping.
        throw (T) thrown;
    }
}
