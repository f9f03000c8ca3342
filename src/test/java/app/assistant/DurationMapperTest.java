package app.assistant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationMapperTest {
    @Test
    public void differentBecomesSameAndOtherStatesStay() {
        // Param 0 different (0b100), param 1 static (0b110 << 3), param 2 same (0b010 << 6).
        int flags = 0b100 | 0b110 << 3 | 0b010 << 6;
        assertEquals(0b010 | 0b110 << 3 | 0b010 << 6, DurationMapper.updateChangedFlags(flags));
        // The stability bit (0b1000) is kept.
        assertEquals(0b1010, DurationMapper.updateChangedFlags(0b1100));
    }

    @Test
    public void firstWordGetsForceBitFurtherWordsDoNot() {
        assertEquals(0b011, DurationMapper.toDuration(0b100));
        assertEquals(0b010, DurationMapper.changedFlagsHigh(0b100));
    }
}
