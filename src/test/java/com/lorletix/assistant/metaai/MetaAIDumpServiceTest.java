package com.lorletix.assistant.metaai;

import static org.junit.Assert.assertTrue;

import android.os.Build;

import app.assistant.SoLoaderState;

import com.lorletix.assistant.launcher.Delivery;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dumpsys of the assistant dump service, plain and with --context. */
@RunWith(RobolectricTestRunner.class)
public class MetaAIDumpServiceTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    private static String launch(String... args) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Delivery.run(args, new PrintStream(bytes, true));
        return bytes.toString();
    }

    @Test
    public void theDumpPrintsTheFlagsAndTheVersions() throws Exception {
        String out = launch("dump", MetaAIDumpService.class.getName());
        assertTrue(out, out.contains("=== Start MetaAIDumpService ===\n\nGK Values\nmr_assistant_meta_ai_gk: false\n"));
        // A missing experiment reports false, except the middle pinch, which reports true.
        assertTrue(out, out.contains("\nstore_voice_recordings: false\n"));
        assertTrue(out, out.contains("\nassistant_middle_pinch_enabled: true\n"));
        assertTrue(out, out.contains("\nHorizon OS Build Version: " + Build.DISPLAY + "\n"));
        assertTrue(out, out.contains("\nAssistant APK Version Code: "));
        assertTrue(out, out.contains("=== End MetaAIDumpService ===\n"));
    }

    @Test
    public void theContextDumpPrintsTheActionsContextServicesContext() throws Exception {
        String out = launch("--bound", "com.lorletix.osactionscontext.services.ActionsContextService",
                "dump", MetaAIDumpService.class.getName(), "--context");
        assertTrue(out, out.contains("=== Device Context JSON ===\n{\""));
        assertTrue(out, out.contains("}\n=== End Device Context ===\n"));
    }
}
