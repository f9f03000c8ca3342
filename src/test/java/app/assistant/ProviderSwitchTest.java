package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderSwitchTest {

    @Test
    public void missingGeneratedTranslatorSelectorFallsBackToTheEmptyOne() {
        // No app.assistant.TranslatorSelectorImpl exists, so the load fails and is logged.
        Object selector = new ProviderSwitch(0).invoke();
        assertTrue(selector instanceof TranslatorFactory);
    }

    @Test
    public void defaultProviderThatMustNotBeCalledThrows() {
        try {
            new ProviderSwitch(16).invoke();
            fail("case 16 always throws");
        } catch (IllegalStateException e) {
            assertEquals("Unexpected call to default provider", e.getMessage());
        }
    }

    @Test
    public void jsonLiteralCaseReturnsTheLibrarySerializer() throws Exception {
        Object serializer = new ProviderSwitch(34).invoke();
        assertEquals("kotlinx.serialization.json.JsonLiteralSerializer", serializer.getClass().getName());
        assertSame(kotlinx.serialization.json.JsonNullSerializer.INSTANCE, new ProviderSwitch(33).invoke());
    }

    @Test
    public void unknownCasesYieldNull() {
        assertEquals(null, new ProviderSwitch(12).invoke());
        assertEquals(null, new ProviderSwitch(99).invoke());
    }
}
