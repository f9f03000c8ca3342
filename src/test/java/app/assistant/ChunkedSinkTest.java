package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The chunked request body: one chunk per write, the zero chunk on close, nothing after. */
public class ChunkedSinkTest {
    @Test
    public void eachWriteIsAChunkAndCloseEndsTheBody() {
        Buffer2 connection = new Buffer2();
        StreamState exchange = new StreamState(connection, null, null);
        ChunkedSink sink = new ChunkedSink(exchange);
        Buffer2 body = new Buffer2().writeUtf8("abcdefghijklmnopqrstuvwxyz0123");

        sink.write(body, 26);
        sink.write(body, 0);
        sink.close();

        assertEquals("1a\r\nabcdefghijklmnopqrstuvwxyz\r\n0\r\n\r\n",
                new String(connection.toByteArray(), StandardCharsets.UTF_8));
        // The unwritten rest stays in the body buffer.
        assertEquals("0123", new String(body.toByteArray(), StandardCharsets.UTF_8));
        assertEquals(3, exchange.state);
        try {
            sink.write(body, 4);
            fail("a closed chunked sink took a write");
        } catch (IllegalStateException expected) {
            // closed
        }
    }
}
