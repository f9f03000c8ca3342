package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PaddingSpecTest {
    /** A clickable's default padding is made anew on each pass; equal values must stay equal keys. */
    @Test
    public void equalPaddingsAreEqual() {
        assertEquals(new PaddingSpec(0), new PaddingSpec(0, 0, 0, 0));
        assertEquals(new PaddingSpec(16, 0, 16, 0).hashCode(), new PaddingSpec(16, 0, 16, 0).hashCode());
        assertNotEquals(new PaddingSpec(16, 0, 16, 0), new PaddingSpec(0, 16, 0, 16));
    }

    @Test
    public void sidesKeepTheirOrder() {
        PaddingSpec padding = new PaddingSpec(1, 2, 3, 4);
        assertEquals(1f, padding.getStartPadding(LayoutDirection.Rtl), 0f);
        assertEquals(2f, padding.getTopPadding(), 0f);
        assertEquals(3f, padding.getEndPadding(LayoutDirection.Ltr), 0f);
        assertEquals(4f, padding.getBottomPadding(), 0f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativePaddingIsRejected() {
        new PaddingSpec(0, -1, 0, 0);
    }
}
