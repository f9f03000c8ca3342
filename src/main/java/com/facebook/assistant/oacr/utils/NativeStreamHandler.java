/*
 * StreamHandler backed by native code. write passes each ByteBuffer to the native side and eos
 * marks the end of the stream. Both are bound through mHybridData once the static block has loaded
 * oacr_utils_jni.
 */
package com.facebook.assistant.oacr.utils;

import app.assistant.NativeLibLoader;
import app.assistant.ResultPlaceholder;

import com.facebook.jni.HybridData;

import java.nio.ByteBuffer;

public final class NativeStreamHandler implements StreamHandler {
	public final HybridData mHybridData;
	public static final ResultPlaceholder Companion = new ResultPlaceholder(0);

	static {
		NativeLibLoader.loadLibrary("oacr_utils_jni");
	}

	@Override
	public native void eos();

	@Override
	public native void write(ByteBuffer data);

	public NativeStreamHandler(HybridData mHybridData) {
		this.mHybridData = mHybridData;
	}
}
