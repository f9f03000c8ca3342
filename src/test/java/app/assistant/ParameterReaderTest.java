package app.assistant;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ParameterReaderTest {
    @Test
    public void intLevelIsClampedToItsBounds() {
        IntReader reader = new IntReader(null, "volume", 0, 10);
        assertEquals("10", reader.resolve("3", Collections.singletonList("15")));
        assertEquals("0", reader.resolve("3", Collections.singletonList("-2")));
        assertEquals("7", reader.resolve("3", Collections.singletonList("7")));
    }

    @Test
    public void intWithoutUsableNumberKeepsPreState() {
        IntReader reader = new IntReader(null, "volume", 0, 10);
        assertEquals("3", reader.resolve("3", Collections.emptyList()));
        assertEquals("3", reader.resolve("3", Collections.singletonList("loud")));
    }

    @Test
    public void booleanWithoutParameterToggles() {
        BooleanReader reader = new BooleanReader(null, "wifi");
        assertEquals("false", reader.resolve("true", Collections.emptyList()));
        assertEquals("true", reader.resolve("false", Collections.emptyList()));
        assertEquals("false", reader.resolve("false", Arrays.asList("off")));
        assertEquals("true", reader.resolve("false", Arrays.asList("on")));
    }
}
