package com.lorletix.osactionscontext.services.dumpsysproxy;

import static org.junit.Assert.assertEquals;

import app.assistant.SoLoaderState;

import com.lorletix.assistant.launcher.Delivery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dumpsys of the OS-actions context dump service. */
@RunWith(RobolectricTestRunner.class)
public class OSActionsContextDumpServiceTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    @Test
    public void theDumpWrittenOnItsOwnThreadReachesDumpsys() throws Exception {
        assertEquals("=== OSActionsContext State ===\n=== End of OSActionsContext Dump ===\n",
                Delivery.dump(OSActionsContextDumpService.class.getName()));
    }
}
