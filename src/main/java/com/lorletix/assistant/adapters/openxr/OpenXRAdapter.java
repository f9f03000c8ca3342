package com.lorletix.assistant.adapters.openxr;

import android.content.Context;

import app.assistant.LoggerFacade;
import app.assistant.NativeLibLoader;
import app.assistant.ReferenceSpaceType;

/**
 * The app's OpenXR session, shared by its users and counted: obtainShared opens it on first use
 * (or returns null when the native OpenXR bridge is not available) and each user gives its
 * reference back with release; the last release ends the session. Reference spaces are created
 * and located through it; a handle of 0 means failure.
 */
public final class OpenXRAdapter {
    private static final String TAG = "OpenXRAdapter";
    private static OpenXRAdapter shared;
    private static int references;

    /** The native session; 0 when it could not be created. */
    public final long handle;

    private OpenXRAdapter(long handle) {
        this.handle = handle;
    }

    public static synchronized OpenXRAdapter obtainShared(Context context) {
        if (shared == null) {
            long handle;
            try {
                NativeLibLoader.loadLibrary("openxr_adapter_jni");
                handle = nativeCreate(context.getApplicationContext());
            } catch (UnsatisfiedLinkError e) {
                LoggerFacade.logErrorThrowable(TAG, "OpenXR bridge not available", e);
                return null;
            }
            if (handle == 0L) {
                return null;
            }
            shared = new OpenXRAdapter(handle);
            references = 0;
        }
        references++;
        return shared;
    }

    /** Creates a reference space of the type; 0 on failure. */
    public long createSpace(ReferenceSpaceType type) {
        return nativeCreateSpace(handle, type.name());
    }

    public void destroySpace(long space) {
        nativeDestroySpace(handle, space);
    }

    /** The pose of space in baseSpace at the time (nanoseconds), or null when it cannot be located. */
    public SpacePose locateSpace(long space, long baseSpace, long time) {
        float[] pose = new float[7];
        long flags = nativeLocateSpace(handle, space, baseSpace, time, pose);
        return flags < 0 ? null : new SpacePose(flags, pose);
    }

    /** Gives one reference back; the last one ends the session. */
    public void release() {
        synchronized (OpenXRAdapter.class) {
            if (shared != this || references == 0) {
                return;
            }
            references--;
            if (references == 0) {
                shared = null;
                nativeDestroy(handle);
            }
        }
    }

    private static native long nativeCreate(Context context);

    private static native void nativeDestroy(long handle);

    private static native long nativeCreateSpace(long handle, String referenceSpaceType);

    private static native void nativeDestroySpace(long handle, long space);

    /** Writes position x, y, z and orientation x, y, z, w into pose; returns the location flags or -1. */
    private static native long nativeLocateSpace(long handle, long space, long baseSpace, long time, float[] pose);
}
