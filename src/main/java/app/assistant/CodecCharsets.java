package app.assistant;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of the Thrift protocols' text: UTF-8. */
public final class CodecCharsets {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private CodecCharsets() {
    }
}
