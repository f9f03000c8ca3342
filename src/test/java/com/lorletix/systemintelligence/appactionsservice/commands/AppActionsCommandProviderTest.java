package com.lorletix.systemintelligence.appactionsservice.commands;

import app.assistant.SoLoaderState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppActionsCommandProviderTest {
    /** The native loader as a new process has it, for the app start of the next test class. */
    @After
    public void resetTheNativeLoader() {
        SoLoaderState.soSources = null;
        SoLoaderState.sourceFallback = null;
    }

    private static final Uri PROVIDER =
            Uri.parse("content://com.lorletix.systemintelligence.appactionsservice.commands.AppActionsCommandProvider");

    private static Bundle call(String method) {
        return RuntimeEnvironment.getApplication().getContentResolver().call(PROVIDER, method, null, new Bundle());
    }

    @Test
    public void everyCommandAnswersThatDebugCommandsAreNotAvailable() {
        Bundle result = call("any_command");
        assertEquals("error", result.getString("result"));
        assertEquals("Debug commands not available in this build. Use a dev mode build to enable.",
                result.getString("error_message"));
    }

    /** Calls as another app, signed with the given key, and returns what the provider answered. */
    private static Bundle callFromAppSignedWith(String key) {
        int otherUid = Process.myUid() + 1;
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.signatures = new Signature[] {new Signature(key)};
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.uid = otherUid;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new Signature[] {new Signature("0a0b")};
        packageManager.installPackage(other);
        packageManager.setPackagesForUid(otherUid, other.packageName);
        ShadowBinder.setCallingUid(otherUid);
        try {
            return call("any_command");
        } finally {
            ShadowBinder.reset();
        }
    }

    @Test
    public void anAppSignedWithAnotherKeyIsRefused() {
        assertThrows(SecurityException.class, () -> callFromAppSignedWith("0c0d"));
    }
}
