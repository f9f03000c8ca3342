package com.facebook.assistant.common.config.tts;

import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import app.assistant.SoLoaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local TTS config provider, reached through the manifest's authority. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTtsLocalContentProviderTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    @Test
    public void theProviderServesNothingOfItsOwn() {
        Uri uri = Uri.parse("content://" + AssistantTtsLocalContentProvider.class.getName());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertNull(resolver.call(uri, "getTtsConfig", null, new Bundle()));
        assertNull(resolver.query(uri, null, null, null, null));
        assertNull(resolver.getType(uri));
    }
}
