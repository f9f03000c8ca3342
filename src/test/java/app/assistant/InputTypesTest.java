package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import org.junit.Test;

public class InputTypesTest {
    @Test
    public void textTypeIsMultiLineExactlyWhenNotSingleLine() {
        int multi = InputTypes.compute(null, null, false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, multi);
        int single = InputTypes.compute(null, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, true);
        assertEquals(InputType.TYPE_CLASS_TEXT, single);
    }

    @Test
    public void imeFlagsApplyOnlyToTextTypes() {
        int text = InputTypes.compute(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, null, true);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, text);
        int number = InputTypes.compute(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, InputType.TYPE_CLASS_NUMBER, false);
        assertEquals(InputType.TYPE_CLASS_NUMBER, number);
    }

    @Test
    public void onlyPasswordTypesNeedTheFullInputType() {
        assertTrue(InputTypeFlags.needsFullInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        assertTrue(InputTypeFlags.needsFullInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD));
        assertFalse(InputTypeFlags.needsFullInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        assertFalse(InputTypeFlags.needsFullInputType(InputType.TYPE_CLASS_PHONE));
    }
}
