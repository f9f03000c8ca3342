package app.assistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.assistant.sdk.thrift.TranscriptionDesc;
import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.reflect.GeneratedHyperThriftClassLookup;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The compact and JSON Thrift protocols, written by ThriftValueWriter and read by ThriftValueReader. */
public class ThriftCodecTest {
    private static final String TYPE = "com.facebook.assistant.sdk.thrift.TranscriptionDesc";
    private final GeneratedHyperThriftClassLookup lookup = new GeneratedHyperThriftClassLookup(getClass().getClassLoader());

    private static TranscriptionDesc desc(Object... fields) {
        TranscriptionDesc desc = new TranscriptionDesc(0);
        desc.initialize(TYPE, fields);
        return desc;
    }

    private static byte[] compact(ThriftMetadata metadata, HyperThriftBase value, long stringLimit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ThriftValueWriter.write(value, new ThriftValueWriter(metadata,
                new ZigZagIntegerReader(new BinaryOutputProtocol(out), stringLimit, -1)), TYPE);
        return out.toByteArray();
    }

    @Test
    public void compactFormUsesFieldDeltasZigzagVarintsAndFoldedBooleans() {
        ThriftMetadata metadata = new ThriftMetadata(null);
        TranscriptionDesc value = desc("hi", 5, null, true, -150L, Arrays.asList("a", "bc"));

        byte[] bytes = compact(metadata, value, -1);

        assertArrayEquals(new byte[] {
                0x18, 2, 'h', 'i',          // field 1, string
                0x15, 10,                   // field 2, i32 5 as zigzag 10
                0x21,                       // field 4 (delta 2), boolean true folded in
                0x16, (byte) 0xab, 0x02,    // field 5, i64 -150 as zigzag 299
                0x19, 0x28, 1, 'a', 2, 'b', 'c', // field 6, list of 2 strings
                0}, bytes);

        HyperThriftBase read = ThriftValueReader.read(new ThriftValueReader(metadata, lookup,
                ParserLimits.createParser(new ParserLimits(), new ByteArrayInputStream(bytes))), TYPE);
        assertTrue(read instanceof TranscriptionDesc);
        assertEquals(value, read);
    }

    @Test
    public void stringsOverTheLimitAreRefused() {
        byte[] bytes = compact(new ThriftMetadata(null), desc("four"), -1);
        BinaryOutputProtocol transport = new BinaryOutputProtocol(0, 0);
        transport.inputStream = new ByteArrayInputStream(bytes);
        try {
            ThriftValueReader.read(new ThriftValueReader(new ThriftMetadata(null), lookup,
                    new ZigZagIntegerReader(transport, 3, -1)), TYPE);
            fail("a 4-byte string passed a 3-byte limit");
        } catch (CodecException expected) {
            assertEquals("Length exceeded max allowed: 4", expected.getMessage());
        }
    }

    @Test
    public void jsonFormNamesFieldsByTheTypeAndSkipsUnknownOnesWhenRead() {
        ThriftMetadata metadata = new ThriftMetadata(null);
        metadata.register(new StructType(TYPE, Arrays.asList(
                new FieldDescriptor((short) 1, 0, "text", new TypeDescriptor((byte) 11)),
                new FieldDescriptor((short) 3, 1, "final", new TypeDescriptor((byte) 2)),
                new FieldDescriptor((short) 4, 2, "scores", new TypeDescriptor((byte) 15, null, new TypeDescriptor((byte) 8), null))), false));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ThriftValueWriter.write(desc("say \"hi\"\n", false, Arrays.asList(3, -1)),
                new ThriftValueWriter(metadata, new JsonCodec(new BinaryOutputProtocol(out))), TYPE);

        assertEquals("{\"text\":\"say \\\"hi\\\"\\n\",\"final\":false,\"scores\":[3,-1]}", out.toString());

        String withUnknown = "{\"extra\":{\"x\":[1,2]},\"scores\":[7],\"text\":\"\\u00e9\"}";
        BinaryOutputProtocol transport = new BinaryOutputProtocol(0, 0);
        transport.inputStream = new ByteArrayInputStream(withUnknown.getBytes(StandardCharsets.UTF_8));
        HyperThriftBase read = ThriftValueReader.read(new ThriftValueReader(metadata, lookup, new JsonCodec(transport)), TYPE);
        assertEquals("\u00e9", read.readField(0));
        assertNull(read.readField(1));
        assertEquals(Arrays.asList(7), read.readField(2));
    }

    @Test
    public void aDelegatingCodecOverTheCompactFormWritesAndReadsItsDelegatesBytes() {
        ThriftMetadata metadata = new ThriftMetadata(null);
        TranscriptionDesc value = desc("hi", 5, null, true, -150L, Arrays.asList("a", "bc"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ThriftValueWriter.write(value, new ThriftValueWriter(metadata,
                new DelegatingCodec(new ZigZagIntegerReader(new BinaryOutputProtocol(out), -1, -1))), TYPE);
        assertArrayEquals(compact(metadata, value, -1), out.toByteArray());

        HyperThriftBase read = ThriftValueReader.read(new ThriftValueReader(metadata, lookup, new DelegatingCodec(
                ParserLimits.createParser(new ParserLimits(), new ByteArrayInputStream(out.toByteArray())))), TYPE);
        assertEquals(value, read);
    }
}
