/* Stand-in for outside code (com.facebook.secure.content.base.AbstractContentProviderDelegate): the secure content-provider framework's delegate base; not available from a served package. */
package com.facebook.secure.content.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;
import android.os.Trace;

import app.assistant.AppActionsProvider;
import app.assistant.CommandProviderBase;

import com.facebook.systrace.Systrace;

/**
 * The delegate that does a secure provider's work. The provider calls, around each entry point:
 * beginTraceSection (opens a trace section named after the call, closed by Systrace.endSectionIfTracing(512)), enforceTrustedCaller (the caller
 * must be trusted) and enforceReadPermission or enforceWritePermission (the caller must hold the provider's read or write permission).
 * A caller is trusted when it is this app or is signed with this app's key.
 */
public abstract class AbstractContentProviderDelegate extends CommandProviderBase {
    private static final long TRACE_TAG = 512L;

    public AbstractContentProviderDelegate(AppActionsProvider provider) {
        super(provider);
    }

    /** Opens the trace section of a provider call. */
    public static void beginTraceSection(AbstractContentProviderDelegate delegate, String call) {
        if (Systrace.isTracing(TRACE_TAG)) {
            Trace.beginSection(delegate.provider.getClass().getSimpleName() + "." + call);
        }
    }

    /** Refuses a caller the delegate does not trust. */
    public static void enforceTrustedCaller(AbstractContentProviderDelegate delegate, String call) {
        int uid = Binder.getCallingUid();
        if (!delegate.isTrustedCaller(delegate.provider.getContext(), uid)) {
            throw new SecurityException("Uid " + uid + " may not call " + call + " on "
                    + delegate.provider.getClass().getName());
        }
    }

    /** Read access: the caller must hold the provider's read permission, if it has one. */
    public static void enforceReadPermission(AbstractContentProviderDelegate delegate) {
        enforce(delegate, delegate.provider.getReadPermission());
    }

    /** Write access: the caller must hold the provider's write permission, if it has one. */
    public static void enforceWritePermission(AbstractContentProviderDelegate delegate) {
        enforce(delegate, delegate.provider.getWritePermission());
    }

    private static void enforce(AbstractContentProviderDelegate delegate, String permission) {
        if (permission != null) {
            delegate.provider.getContext().enforceCallingOrSelfPermission(permission,
                    delegate.provider.getClass().getName());
        }
    }

    /** This app, or an app signed with the same key. */
    protected boolean isTrustedCaller(Context context, int uid) {
        if (uid == Process.myUid()) {
            return true;
        }
        PackageManager packageManager = context.getPackageManager();
        String[] packages = packageManager.getPackagesForUid(uid);
        if (packages != null) {
            for (String packageName : packages) {
                if (packageManager.checkSignatures(context.getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH) {
                    return true;
                }
            }
        }
        return false;
    }
}
