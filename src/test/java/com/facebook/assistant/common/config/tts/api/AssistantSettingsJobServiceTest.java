package com.facebook.assistant.common.config.tts.api;

import static org.junit.Assert.assertEquals;

import android.app.job.JobParameters;

import app.assistant.SoLoaderState;

import com.lorletix.assistant.launcher.Delivery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssistantSettingsJobServiceTest {
    /** The native loader as a new process has it, for the app-start test that runs after this one. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    private static JobParameters job(int id) {
        return new JobParameters(null, null, id, null, null, null, 0, false, false, false, null, null, null);
    }

    /** The scheduler starts a job on the service; the app registers no settings work for it. */
    @Test
    public void aJobStartedByTheSchedulerWithNoRegisteredWorkIsNotRun() throws Exception {
        assertEquals("not run", Delivery.startJob(AssistantSettingsJobService.class.getName(), 7));
    }
}
