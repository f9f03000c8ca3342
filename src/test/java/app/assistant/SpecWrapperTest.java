package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

public class SpecWrapperTest {

    @Test
    public void andThenTakesEachEffectFromNextWhenItHasOne() {
        FadeData fadeIn = new FadeData(0.0f, "fadeSpec");
        SizeFlow scaleIn = new SizeFlow("scaleSpec", 1.2f, ColorConstants.DefaultColor);
        SizeFlow otherScale = new SizeFlow("other", 0.5f, ColorConstants.DefaultColor);
        SpecWrapperA first = new SpecWrapperA(new SpecHolder(fadeIn, null, null, otherScale, Collections.singletonMap("a", 1), true));
        SpecWrapperA next = new SpecWrapperA(new SpecHolder(null, null, null, scaleIn, Collections.singletonMap("a", 2), false));

        SpecHolder merged = first.andThen(next).holder;

        assertSame(fadeIn, merged.fade);
        assertSame(scaleIn, merged.scale);
        assertEquals(2, merged.effects.get("a"));
        assertTrue(merged.hold);
    }

    @Test
    public void noneAddsNothingToAnExit() {
        FadeData fadeOut = new FadeData(0.0f, "fadeSpec");
        SpecWrapperB exit = new SpecWrapperB(new SpecHolder(fadeOut, null, null, null, Collections.emptyMap(), false));

        SpecHolder merged = exit.andThen(SpecWrapperB.None).holder;

        assertSame(fadeOut, merged.fade);
        assertEquals(null, merged.scale);
    }
}
