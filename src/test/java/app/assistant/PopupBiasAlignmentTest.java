package app.assistant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A popup's offset against its anchor: before, centred on and after it, with the gap. */
public class PopupBiasAlignmentTest {
    @Test
    public void biasPlacesContentAroundTheAnchor() {
        // Anchor at 100, 40 long; content 20 long; gaps 8 before and 6 after.
        assertEquals(72, PopupBiasAlignment.alignOnAxis(-1.0f, 100, 40, 20, 8, 6));
        assertEquals(110, PopupBiasAlignment.alignOnAxis(0.0f, 100, 40, 20, 8, 6));
        assertEquals(146, PopupBiasAlignment.alignOnAxis(1.0f, 100, 40, 20, 8, 6));
    }
}
