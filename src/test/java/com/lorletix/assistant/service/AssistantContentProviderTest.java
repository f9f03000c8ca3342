package com.lorletix.assistant.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import app.assistant.SoLoaderState;

import com.lorletix.assistant.launcher.Delivery;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssistantContentProviderTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    private static final String AUTHORITY = "content://com.lorletix.assistant.AssistantContentProvider/";

    @Test
    public void aCaptureIdOpensThatCapture() throws Exception {
        File captures = new File(RuntimeEnvironment.getApplication().getFilesDir(), "captures");
        captures.mkdirs();
        byte[] image = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(captures, "capture-1").toPath(), image);
        Files.write(new File(captures, "capture-2").toPath(), new byte[] {1, 2});

        assertArrayEquals(image, Delivery.openFile(Uri.parse(AUTHORITY + "capture-1")));
    }

    @Test
    public void unknownCapturesAndPathsOutsideTheCapturesAreNotFound() {
        assertThrows(FileNotFoundException.class, () -> Delivery.openFile(Uri.parse(AUTHORITY + "missing")));
        assertThrows(FileNotFoundException.class, () -> Delivery.openFile(Uri.parse(AUTHORITY + "..")));
        assertThrows(FileNotFoundException.class, () -> Delivery.openFile(Uri.parse(AUTHORITY + "a/b")));
    }
}
