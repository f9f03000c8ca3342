package app.assistant;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CommonHelpersTest {
    private static final String FORM_ENCODE_SET = " \"':;<=>@[]^`{}|/\\?#&!$(),~";

    @Test
    public void formSegmentsArePercentEncoded() {
        List<String> out = new ArrayList<>();
        CommonHelpers.addParsedSegment("a b+c%d", FORM_ENCODE_SET, out);
        CommonHelpers.addParsedSegment("é/x_y-z.*", FORM_ENCODE_SET, out);
        assertEquals("a%20b%2Bc%25d", out.get(0));
        assertEquals("%C3%A9%2Fx_y-z.*", out.get(1));
    }

    @Test
    public void lastGroupHasSevenSlots() {
        assertEquals(8, StringUtil.groupLength(0, 2));
        assertEquals(7, StringUtil.groupLength(2, 2));
        assertEquals(1, CommonHelpers.lastGroupOffset(2, 2));
    }
}
