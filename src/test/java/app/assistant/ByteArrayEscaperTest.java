package app.assistant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteArrayEscaperTest {

    @Test
    public void escapesControlQuoteAndHighBytesOfTheBoundedRangeOnly() {
        byte[] bytes = {'x', 'a', '\n', '"', 0x1B, (byte) 0xFF, 'y'};
        String escaped = ByteArrayEscaper.escape(new BoundedByteStream(bytes, 1, 5));
        assertEquals("a\\n\\\"\\033\\377", escaped);
    }
}
