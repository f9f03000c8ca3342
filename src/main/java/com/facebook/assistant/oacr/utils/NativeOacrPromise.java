/*
 * Java side of a promise that is settled in native code. onComplete and onException are native
 * methods bound through mHybridData. The static block loads oacr_utils_jni before either of them
 * can run.
 */
package com.facebook.assistant.oacr.utils;

import app.assistant.NativeLibLoader;
import app.assistant.ResultPlaceholderAlt;

import com.facebook.jni.HybridData;

public final class NativeOacrPromise implements OacrPromise {
	public final HybridData mHybridData;
	public static final ResultPlaceholderAlt Companion = new ResultPlaceholderAlt(0);

	static {
		NativeLibLoader.loadLibrary("oacr_utils_jni");
	}

	@Override
	public native void onComplete(Object result);

	public native void onException(Throwable throwable);

	public NativeOacrPromise(HybridData mHybridData) {
		this.mHybridData = mHybridData;
	}
}
