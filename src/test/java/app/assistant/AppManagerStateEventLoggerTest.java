package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class AppManagerStateEventLoggerTest {
    @Test
    public void writesGoToTheBuildersCopyAndLeaveTheDefaultInstanceAlone() {
        AppManagerStateEventLogger logger = new AppManagerStateEventLogger();
        logger.setApiIdentifier("getAllPackageInfo");

        AppManagerStateEvent event = (AppManagerStateEvent) logger.builder.build();
        assertNotSame(AppManagerStateEvent.DEFAULT_INSTANCE, event);
        assertEquals("getAllPackageInfo", event.apiIdentifier_);
        assertEquals(0x200, event.bitField0_);
        assertEquals("", AppManagerStateEvent.DEFAULT_INSTANCE.apiIdentifier_);
        assertEquals(0, AppManagerStateEvent.DEFAULT_INSTANCE.bitField0_);
    }

    @Test
    public void aNullIdentifierLeavesFieldAndPresenceBitUnset() {
        AppManagerStateEventLogger logger = new AppManagerStateEventLogger();
        logger.setApiIdentifier(null);

        AppManagerStateEvent event = (AppManagerStateEvent) logger.builder.build();
        assertEquals("", event.apiIdentifier_);
        assertEquals(0, event.bitField0_);
    }
}
