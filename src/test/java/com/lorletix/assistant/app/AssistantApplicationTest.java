package com.lorletix.assistant.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.assistant.AppContext;
import app.assistant.SoLoaderDelegate;
import app.assistant.SoLoaderDelegateHolder;
import app.assistant.SoLoaderState;
import app.assistant.SystemLoadSoSource;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app starts: Robolectric boots it from the manifest, and AssistantApplication.onCreate runs. */
@RunWith(RobolectricTestRunner.class)
public class AssistantApplicationTest {
    @Test
    public void startSetsUpTheContextAndTheNativeLoader() {
        // Robolectric keeps static state between tests in one run: start from a process that has
        // not initialized the loader yet, as a fresh app process has not.
        SoLoaderState.soSources = null;
        SoLoaderState.appType = 0;
        SoLoaderDelegateHolder.delegate = null;
        ShadowLog.reset();
        RuntimeEnvironment.getApplication().onCreate();

        assertSame(RuntimeEnvironment.getApplication(), AppContext.application);
        assertTrue(SoLoaderDelegateHolder.delegate instanceof SoLoaderDelegate);
        assertTrue(SoLoaderState.soSources[0] instanceof SystemLoadSoSource);
        List<String> log = ShadowLog.getLogsForTag("SoLoader").stream().map(item -> item.msg)
                .collect(Collectors.toList());
        assertTrue(log.toString(), log.contains("Initializing SoLoader: 512"));
        assertTrue(log.toString(), log.contains("SoLoader initialized: 512"));
    }
}
