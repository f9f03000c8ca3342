package app.assistant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void valuesGoBetweenTheirTextParts() {
        assertEquals("a: 1 b: 2", StringUtils.concatTwoInts("a: ", " b: ", 1, 2));
        assertEquals("init finish: 3 SO sources prepared",
                StringUtils.concatIntBetween("init finish: ", " SO sources prepared", 3));
        assertEquals("toIndex (5) is greater than size (3).",
                StringUtils.concat("toIndex (", ") is greater than size (", ").", 5, 3));
    }

    @Test
    public void dataClassFormsCloseTheParenthesis() {
        assertEquals("Url(url=x)", StringUtils.concatStrings("Url(url=", "x"));
        assertEquals("R(success=true, errorMessage=null)",
                StringUtils.formatFields("R(success=", ", errorMessage=", null, true));
    }
}
