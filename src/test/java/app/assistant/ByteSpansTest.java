package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Popup stacking ranges: until-style spans and IntRange equality. */
public class ByteSpansTest {
    @Test
    public void subSpanExcludesItsEnd() {
        ByteSpan span = ByteSpans.subSpan(10, 20);
        assertEquals(10, span.start);
        assertEquals(19, span.end);
    }

    @Test
    public void emptySpansAreEqual() {
        ByteSpan empty = ByteSpans.subSpan(5, 5);
        assertTrue(empty.isEmpty());
        assertEquals(ByteSpan.EMPTY, empty);
        assertEquals(ByteSpan.EMPTY.hashCode(), empty.hashCode());
    }
}
